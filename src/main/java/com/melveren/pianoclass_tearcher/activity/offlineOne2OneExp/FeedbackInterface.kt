package com.melveren.pianoclass_tearcher.activity.offlineOne2OneExp

/**
 * Defaults show name, video, content, teacher comment and overall performance, and hide preview
 * content and current task unless overridden.
 */
interface FeedbackInterface {
    /**
     * 是否显示 课程名称
     */
    fun showClassName(): Boolean = true

    /**
     * 是否显示 课程视频
     */
    fun showClassVideo(): Boolean = true

    /**
     * 是否显示 课程内容
     */
    fun showClassContent(): Boolean = true

    /**
     * 是否显示 预览课程内容
     */
    fun showPreviewClassContent(): Boolean = false

    /**
     * 是否显示 当前课程任务
     */
    fun showClassTask(): Boolean = false

    /**
     * 是否显示 教师评语
     */
    fun showTeacherComment(): Boolean = true

    /**
     * 是否显示 课程整体表现
     */
    fun showGeneralPerformance(): Boolean = true
}
