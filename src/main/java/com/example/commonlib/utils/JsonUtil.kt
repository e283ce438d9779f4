/*
 * Gives the JsonUtil of the pianoclass_tearcher utils package a name here.
 */
package com.example.commonlib.utils

typealias JsonUtil = com.melveren.pianoclass_tearcher.utils.JsonUtil
