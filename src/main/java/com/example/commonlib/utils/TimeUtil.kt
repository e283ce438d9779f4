/*
 * Gives the TimeUtils of the pianoclass_tearcher utils package the name TimeUtil here.
 */
package com.example.commonlib.utils

typealias TimeUtil = com.melveren.pianoclass_tearcher.utils.TimeUtils
