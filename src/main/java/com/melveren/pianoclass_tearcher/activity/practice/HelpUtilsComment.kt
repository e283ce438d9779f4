/*
 * Builds the help drawer that the practice steps share. initViewPager finds the drawer, stops the
 * user from opening it by swiping, and fills the pager with a settings page and a note help page.
 * initIndicator then creates two tab titles and an underline and ties them to that pager. There is
 * one lazily created instance, so its view fields point at whichever activity called initViewPager
 * last. initIndicator needs initViewPager to have run first; without it, it returns and does
 * nothing.
 */
package com.melveren.pianoclass_tearcher.activity.practice

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.melveren.pianoclass_tearcher.R
import com.melveren.pianoclass_tearcher.databinding.FragmentAiHelpBinding
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView
import ysgq.yuehyf.com.androidframework.ScreenUtil

/**
 * The help drawer of the practice screens (ids drawerLayout, vpContent, indicator): a settings page
 * and the note definitions page, switched by the indicator tabs.
 */
class HelpUtilsComment private constructor() {

    /**
     * The constructor is private, so every caller shares this single instance.
     */
    companion object {
        @JvmStatic
        val helpUtilsComment: HelpUtilsComment by lazy { HelpUtilsComment() }
    }

    /**
     * It is lateinit, so reading it before any initViewPager call throws.
     */
    lateinit var drawlayOut: DrawerLayout
    private var vpContent: ViewPager? = null
    private var indicator: MagicIndicator? = null

    fun initViewPager(activity: FragmentActivity, modelType: AISettingsFragment.Companion.ModelType, callBack: AISettingsFragment.OnSwitchSettingCallBack?) {
        drawlayOut = activity.findViewById<DrawerLayout>(R.id.drawerLayout)!!
        // LOCKED_CLOSED stops swipe gestures from opening the drawer; the help buttons open it in
        // code instead.
        drawlayOut.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
        indicator = activity.findViewById(R.id.indicator)
        // The order matters: page 0 is settings and page 1 is note help, matching the two titles
        // in initIndicator.
        val fragments = listOf(AISettingsFragment(modelType, callBack), NotesHelpFragment())
        // Layouts name the pager either vpContent or vp_content, and the first one found is used.
        // The !! throws if neither exists.
        vpContent = (activity.findViewById<ViewPager>(R.id.vpContent) ?: activity.findViewById(R.id.vp_content))!!.also {
            // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the page on screen is resumed.
            // getItem returns the fragments made in this call.
            it.adapter = object : FragmentPagerAdapter(activity.supportFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
                override fun getCount() = fragments.size
                override fun getItem(position: Int): Fragment = fragments[position]
            }
        }
    }

    fun initIndicator() {
        // Until initViewPager has set a pager there is nothing to bind.
        val vp = vpContent ?: return
        // Both titles are in the same order as the pager's pages.
        val titles = arrayOf(vp.context.getString(R.string.gqsetting), vp.context.getString(R.string.yinfushiyi))
        val navigator = CommonNavigator(vp.context)
        navigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int = titles.size

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val title = SimplePagerTitleView(context)
                title.normalColor = ContextCompat.getColor(context, R.color.gray_99)
                title.selectedColor = ContextCompat.getColor(context, R.color.gray_3b)
                title.text = titles[index]
                // Tapping a title moves the pager to the page with the same index.
                title.setOnClickListener { vp.currentItem = index }
                return title
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                val line = LinePagerIndicator(context)
                // MODE_EXACTLY draws the line at the fixed 32dp width, not at the width of the
                // title.
                line.mode = LinePagerIndicator.MODE_EXACTLY
                line.lineWidth = ScreenUtil.dip2px(context, 32f).toFloat()
                line.lineHeight = ScreenUtil.dip2px(context, 3f).toFloat()
                line.setColors(ContextCompat.getColor(context, R.color.orange_f7))
                return line
            }
        }
        indicator?.navigator = navigator
        // Sends the pager's scroll and page-change events to the indicator, so the underline
        // follows swipes.
        ViewPagerHelper.bind(indicator, vp)
    }

    /**
     * A page with no state that only inflates the note help layout.
     */
    class NotesHelpFragment : Fragment() {
        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
            FragmentAiHelpBinding.inflate(inflater, container, false).root
    }
}
