package com.melveren.feature_course.adapter.bean

/**
 * Lesson evaluation: flowers given and the five scores.
 */
interface ILessonEvaluate {
    var flowerNum: Int
    var score1: Int
    var score2: Int
    var score3: Int
    var score4: Int
    var score5: Int
}
