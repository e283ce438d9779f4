/*
 * Ignores a failed course video delete: the message and the exception are both dropped.
 */
package com.melveren.aicourse.viewmodel

internal object DelCourseVideoErrorCallback : (String, Throwable) -> Unit {
    override fun invoke(p1: String, p2: Throwable) { }
}
