/*
 * Data record of a name with score, single and multiple strings, each empty by default.
 */
package com.melveren.pianoclass_tearcher.bean

data class TalentBean(val name: String,var score:String="",var single:String="",var multiple:String="")
