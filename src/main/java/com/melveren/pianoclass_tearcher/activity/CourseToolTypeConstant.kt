/*
 * Integer constants that identify which comparison tool type to show.
 */
package com.melveren.pianoclass_tearcher.activity

object CourseToolTypeConstant {
    const val SHOW_TYPE_COMMON_PIANO = 1 //常用比对工具
    const val SHOW_TYPE_PEILIAN_PIANO = 3 //陪练比对工具
}
