/*
 * Data binding variable ids for commonlib, numbered from 0 upward in alphabetical order of their
 * names, with no gaps or repeats from 0 to 17. com.chad.library.BR reads its constants from here.
 */
package com.example.commonlib;

/**
 * @ClassName BR
 */
public class BR {

    /**
     * 0 goes to _all because the underscore sorts before every lowercase letter.
     */
    public static final int _all = 0;

    public static final int actionbar = 1;

    public static final int audioPath = 2;

    public static final int clickEvent = 3;

    public static final int comment = 4;

    public static final int data = 5;

    public static final int evaluate = 6;

    public static final int iszsk = 7;

    public static final int item = 8;

    public static final int mainCourseResult = 9;

    public static final int mainCourseReview = 10;

    public static final int name = 11;

    public static final int newCourse = 12;

    public static final int preCourse = 13;

    public static final int result = 14;

    public static final int teacherComment = 15;

    public static final int viewModel = 16;

    public static final int vmodel = 17;
}
