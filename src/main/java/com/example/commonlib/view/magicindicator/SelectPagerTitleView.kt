/*
 * Tab title that stores two colours and applies whichever one matches its selected state, so a
 * colour set before or after the first selection shows at once. onSelected and onDeselected also
 * flip isSelected, which drawable selectors follow. The scroll callbacks are empty, so colours
 * switch in one step rather than fading.
 */
package com.example.commonlib.view.magicindicator

import android.content.Context
import androidx.appcompat.widget.AppCompatTextView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView

/** Tab title that switches colour and its selected state (for drawable selectors) with the page. */
class SelectPagerTitleView(context: Context?) : AppCompatTextView(context!!), IPagerTitleView {

    /**
     * Both colours stay 0, fully transparent, until their setters are called.
     */
    private var normalColor = 0
    private var selectedColor = 0

    fun setNormalColor(color: Int) {
        normalColor = color
        if (!isSelected) setTextColor(color)
    }

    fun setSelectedColor(color: Int) {
        selectedColor = color
        if (isSelected) setTextColor(color)
    }

    override fun onSelected(index: Int, totalCount: Int) {
        isSelected = true
        setTextColor(selectedColor)
    }

    override fun onDeselected(index: Int, totalCount: Int) {
        isSelected = false
        setTextColor(normalColor)
    }

    override fun onLeave(index: Int, totalCount: Int, leavePercent: Float, leftToRight: Boolean) {}

    override fun onEnter(index: Int, totalCount: Int, enterPercent: Float, leftToRight: Boolean) {}
}
