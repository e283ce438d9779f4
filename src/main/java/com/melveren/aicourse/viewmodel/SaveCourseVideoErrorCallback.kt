/*
 * Ignores a failed course video save: the message and the exception are both dropped.
 */
package com.melveren.aicourse.viewmodel

internal object SaveCourseVideoErrorCallback : (String, Throwable) -> Unit {
    override fun invoke(p1: String, p2: Throwable) { }
}
