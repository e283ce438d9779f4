/*
 * Makes com.melveren.pianoclass_tearcher.base.BaseActivity reachable under this package name.
 */
package com.example.commonlib.base

typealias BaseActivity = com.melveren.pianoclass_tearcher.base.BaseActivity
