/*
 * Keeps a process-wide stack of activities that callers add and remove explicitly. currentActivity
 * reads the top entry, and finishAllActivity finishes every entry still open and then empties the
 * stack. AppExit runs finishAllActivity and then ends the process.
 */
package com.example.commonlib.base

import android.app.Activity
import android.content.Context
import java.util.Stack
import kotlin.system.exitProcess

/**
 * Stack of the open screens; the last one added is the current one.
 */
object AppManager {

    private val activityStack = Stack<Activity>()

    @JvmStatic
    fun addActivity(activity: Activity) {
        activityStack.add(activity)
    }

    /**
     * Throws NoSuchElementException while the stack is empty.
     */
    @JvmStatic
    fun currentActivity(): Activity = activityStack.lastElement()

    @JvmStatic
    fun finishActivity(activity: Activity) {
        activityStack.remove(activity)
        if (!activity.isFinishing) activity.finish()
    }

    @JvmStatic
    fun finishAllActivity() {
        activityStack.forEach { if (!it.isFinishing) it.finish() }
        activityStack.clear()
    }

    @JvmStatic
    fun AppExit(context: Context) {
        finishAllActivity()
        // Exits with status 0 right after the activities are asked to finish.
        exitProcess(0)
    }
}
