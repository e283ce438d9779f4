package com.example.commonlib.base

/**
 * Makes com.melveren.pianoclass_tearcher.base.BaseDataBindingActivity reachable under this package
 * name.
 */
typealias BaseDataBindingActivity<T> = com.melveren.pianoclass_tearcher.base.BaseDataBindingActivity<T>
