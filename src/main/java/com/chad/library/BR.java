/*
 * Data binding variable ids for this library, each constant taking the value of the same name in
 * com.example.commonlib.BR. Because these constants alias those values rather than defining their
 * own, an id taken from either class names the same binding variable, and the two sets cannot
 * drift apart.
 */
package com.chad.library;

/**
 * @ClassName BR
 */
public class BR {

    /**
     * _all resolves to commonlib's 0, the id data binding uses to report that every bindable
     * property changed.
     */
    public static final int _all = com.example.commonlib.BR._all;

    public static final int actionbar = com.example.commonlib.BR.actionbar;

    public static final int audioPath = com.example.commonlib.BR.audioPath;

    public static final int clickEvent = com.example.commonlib.BR.clickEvent;

    public static final int comment = com.example.commonlib.BR.comment;

    public static final int data = com.example.commonlib.BR.data;

    public static final int evaluate = com.example.commonlib.BR.evaluate;

    public static final int iszsk = com.example.commonlib.BR.iszsk;

    public static final int item = com.example.commonlib.BR.item;

    public static final int mainCourseResult = com.example.commonlib.BR.mainCourseResult;

    public static final int mainCourseReview = com.example.commonlib.BR.mainCourseReview;

    public static final int name = com.example.commonlib.BR.name;

    public static final int newCourse = com.example.commonlib.BR.newCourse;

    public static final int preCourse = com.example.commonlib.BR.preCourse;

    public static final int result = com.example.commonlib.BR.result;

    public static final int teacherComment = com.example.commonlib.BR.teacherComment;

    public static final int viewModel = com.example.commonlib.BR.viewModel;

    public static final int vmodel = com.example.commonlib.BR.vmodel;
}
