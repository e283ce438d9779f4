/*
 * The card's view is built in code rather than inflated, which is why layoutId is 0 and
 * onCreateViewHolder is overridden. The configuration fields are applied only when a view is
 * created, so they must be set beforehand. The provider keeps the last view it created, and
 * flowerNum reads that view's current value. convert pushes each item's flower count into the
 * view.
 */
package com.melveren.adapter.provider

import android.graphics.drawable.Drawable
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.melveren.adapter.bean.CourseMultiEntity
import com.melveren.adapter.bean.ILessonEvaluate
import com.melveren.view.LessonsEvaluateView

/**
 * Card of the lesson evaluation (item type 9): the flowers given, editable when edit is set;
 * hideMore hides the five scores.
 */
class LessonEvaluateProvider(init: LessonEvaluateProvider.() -> Unit = {}) :
    BaseItemProvider<CourseMultiEntity>() {
    var flowerNormalDrawable: Drawable? = null
    var flowerSelectDrawable: Drawable? = null
    var hideMore = false
    var edit = false
    var title: String? = null
    // Holds only the most recently created view; views created earlier are not tracked.
    private var evaluateView: LessonsEvaluateView? = null

    /** Flowers shown now, 5 before the card is drawn. */
    val flowerNum: Int
        get() = evaluateView?.evaluate?.flowerNum ?: 5

    override val itemViewType: Int = 9
    // Not used, because onCreateViewHolder builds the view itself.
    override val layoutId: Int = 0

    init {
        init()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val view = LessonsEvaluateView(parent.context)
        // RecyclerView needs its own LayoutParams type; the row fills the width and wraps its
        // height.
        view.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // A null drawable leaves the view's own default in place.
        flowerNormalDrawable?.let { view.huaBar.setStarNormal(it) }
        flowerSelectDrawable?.let { view.huaBar.setStarSelected(it) }
        // hideshow is hidden at creation only; changing hideMore later does not affect existing
        // views.
        if (hideMore) view.hideshow.visibility = android.view.View.GONE
        title?.let { view.tvDaxingtitle.text = it }
        view.setEditable(edit)
        evaluateView = view
        return BaseViewHolder(view)
    }

    // The item must implement ILessonEvaluate, or the cast throws.
    override fun convert(helper: BaseViewHolder, item: CourseMultiEntity) {
        (helper.itemView as LessonsEvaluateView).setFlowerNum((item as ILessonEvaluate).flowerNum)
    }
}
