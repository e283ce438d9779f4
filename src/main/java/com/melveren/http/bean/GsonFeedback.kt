package com.melveren.http.bean

/**
 * Result of the (deprecated) after-class feedback request; the feedback itself is shown by H5.
 */
class GsonFeedback
