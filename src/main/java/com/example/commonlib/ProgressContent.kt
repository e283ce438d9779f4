/*
 * Wraps the layout's own children as content and adds three state views after inflation: a
 * spinner, an empty text and a centred error text. Each show call then makes one state view
 * visible and hides everything else. showContent instead shows every child that is not a state
 * view.
 */
package com.example.commonlib

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView

/**
 * Holds a content view (its children from the layout) and switches between it and a loading,
 * an empty and an error state. The empty state is a text view with id progress_empty_tv.
 */
class ProgressContent @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val progressView = ProgressBar(context)

    var emptyView: View? = null
        private set

    private val errorView = TextView(context).apply { gravity = Gravity.CENTER }

    /**
     * Lists the added state views so show() can tell them apart from the content children.
     */
    private val stateViews: List<View>

    init {
        val empty = TextView(context).apply {
            id = R.id.progress_empty_tv
            gravity = Gravity.CENTER
        }
        emptyView = empty
        stateViews = listOf(progressView, empty, errorView)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // State views are added only here, so an instance built in code and never inflated has
        // none to show. They are centred, wrap their content and sit on top of the children
        // already inflated.
        stateViews.forEach {
            addView(it, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        }
        showContent()
    }

    /**
     * A null state means content: every child outside stateViews becomes visible. Otherwise only
     * the given view is visible, and every other child, content included, is GONE.
     */
    private fun show(state: View?) {
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            child.visibility = when {
                child === state -> View.VISIBLE
                state == null && child !in stateViews -> View.VISIBLE
                else -> View.GONE
            }
        }
    }

    fun showContent() = show(null)

    fun showProgress() = show(progressView)

    fun showEmpty() = show(emptyView)

    fun showError() = show(errorView)

    /**
     * The cast holds because init puts a TextView into emptyView.
     */
    fun setEmptyViewText(text: String) {
        (emptyView as TextView).text = text
    }
}
