package com.example.commonlib.view.wheelview.adapter

/** Items from a list; each is shown followed by the optional [label] (a unit such as "min"). */
class ArrayWheelAdapter<T>(private val items: List<T>) : WheelAdapter<T> {

    private var label: String? = null

    fun setLabel(label: String?) {
        this.label = label
    }

    override fun getItemsCount(): Int = items.size

    override fun getItem(index: Int): T = items[index]

    override fun getItemText(index: Int): String = items[index].toString() + (label ?: "")
}
