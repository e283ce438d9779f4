package com.example.commonlib.base

import androidx.lifecycle.ViewModel

/**
 * Common ViewModel parent, with no members of its own.
 */
open class BaseViewModel : ViewModel()
