package com.example.commonlib

import android.os.SystemClock
import android.view.View
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.viewpager.widget.ViewPager
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import net.lucode.hackware.magicindicator.MagicIndicator

/** Click listener that ignores clicks coming within [delay] ms of the last one it passed on. */
fun View.setOnDelayClickListener(delay: Long = 500, block: View.OnClickListener) {
    var lastTime = 0L
    setOnClickListener {
        val now = SystemClock.elapsedRealtime()
        if (lastTime == 0L || now - lastTime >= delay) {
            lastTime = now
            block.onClick(it)
        }
    }
}

fun View.show() {
    visibility = View.VISIBLE
}

/** INVISIBLE keeps the space; with [gone] the view is GONE. */
fun View.hide(gone: Boolean = false) {
    visibility = if (gone) View.GONE else View.INVISIBLE
}

fun View.setVisible(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.GONE
}

fun View.getVisible(): Boolean = visibility == View.VISIBLE

fun setLeftDrawable(view: TextView, @DrawableRes res: Int) {
    val drawable = ContextCompat.getDrawable(view.context, res)?.apply {
        setBounds(0, 0, intrinsicWidth, intrinsicHeight)
    }
    view.setCompoundDrawables(drawable, null, null, null)
}

/**
 * Shows the fragments as pages; [titles] name the pages. With [resumeOnlyCurrent] only the page
 * on screen is resumed.
 */
fun ViewPager.bindFragment(
    fm: FragmentManager,
    fragments: List<Fragment>,
    titles: List<String>? = null,
    resumeOnlyCurrent: Boolean = false
) {
    val behavior = if (resumeOnlyCurrent) FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT
    else FragmentPagerAdapter.BEHAVIOR_SET_USER_VISIBLE_HINT
    // Set before the adapter: with an adapter, a new limit populates at once, committing the pages
    // even while fm is executing the transaction that shows this pager.
    offscreenPageLimit = fragments.size.coerceAtLeast(1)
    adapter = object : FragmentPagerAdapter(fm, behavior) {
        override fun getCount(): Int = fragments.size
        override fun getItem(position: Int): Fragment = fragments[position]
        override fun getPageTitle(position: Int): CharSequence? = titles?.getOrNull(position)
    }
}

fun ViewPager2.bindFragment(activity: FragmentActivity, fragments: List<Fragment>) {
    adapter = object : FragmentStateAdapter(activity) {
        override fun getItemCount(): Int = fragments.size
        override fun createFragment(position: Int): Fragment = fragments[position]
    }
    offscreenPageLimit = fragments.size.coerceAtLeast(1)
}

/** Keeps the indicator in step with the pager. */
fun ViewPager2.bindMagicIndicator(indicator: MagicIndicator) {
    registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            indicator.onPageScrolled(position, positionOffset, positionOffsetPixels)
        }

        override fun onPageSelected(position: Int) {
            indicator.onPageSelected(position)
        }

        override fun onPageScrollStateChanged(state: Int) {
            indicator.onPageScrollStateChanged(state)
        }
    })
}

/**
 * The pages live in the drawer at [gravity]: the page on screen counts as visible to the user only
 * while the drawer is open. The link is dropped when [owner] is destroyed.
 */
fun ViewPager.bindDrawerLayout(
    fragments: List<Fragment>,
    drawerLayout: DrawerLayout,
    owner: LifecycleOwner,
    gravity: Int
) {
    fun notifyVisible() {
        val open = drawerLayout.isDrawerOpen(gravity)
        fragments.forEachIndexed { index, fragment ->
            if (fragment.isAdded) fragment.userVisibleHint = open && index == currentItem
        }
    }

    val drawerListener = object : DrawerLayout.SimpleDrawerListener() {
        override fun onDrawerOpened(drawerView: View) = notifyVisible()
        override fun onDrawerClosed(drawerView: View) = notifyVisible()
    }
    val pageListener = object : ViewPager.SimpleOnPageChangeListener() {
        override fun onPageSelected(position: Int) = notifyVisible()
    }
    drawerLayout.addDrawerListener(drawerListener)
    addOnPageChangeListener(pageListener)
    owner.lifecycle.addObserver(object : LifecycleEventObserver {
        override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
            if (event == Lifecycle.Event.ON_DESTROY) {
                drawerLayout.removeDrawerListener(drawerListener)
                removeOnPageChangeListener(pageListener)
            }
        }
    })
}
