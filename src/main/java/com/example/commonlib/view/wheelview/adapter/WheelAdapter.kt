package com.example.commonlib.view.wheelview.adapter

/** Items of a [com.example.commonlib.view.wheelview.view.WheelView]. */
interface WheelAdapter<T> {
    fun getItemsCount(): Int
    fun getItem(index: Int): T
    /** Text shown for the item. */
    fun getItemText(index: Int): String
}
