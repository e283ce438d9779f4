/*
 * Gives the PkgUtil of the pianoclass_tearcher utils package a name here.
 */
package com.example.commonlib.utils

typealias PkgUtil = com.melveren.pianoclass_tearcher.utils.PkgUtil
