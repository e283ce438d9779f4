package com.example.commonlib.databinding.bean

/** What the course top bar (top_view_black1) shows of a course. */
interface IActionBar {
    val barTitle: String
    val barPreMain: Boolean
    var received: Boolean
    var inRoom: Boolean
}
