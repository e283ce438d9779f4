package com.melveren.adapter.bean

/**
 * A course item that carries the lesson evaluation (flowers given).
 */
interface ILessonEvaluate {
    var flowerNum: Int
}
