package com.melveren.feature_course.adapter.bean

/**
 * Lesson evaluation: the flowers given (from the list-row contract) and the five scores.
 */
interface ILessonEvaluate : com.melveren.adapter.bean.ILessonEvaluate {
    var score1: Int
    var score2: Int
    var score3: Int
    var score4: Int
    var score5: Int
}
