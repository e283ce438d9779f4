/*
 * Shows one swipeable page per MusicListBean cover image, each with a tap handler on the image and
 * a close button that routes through a DialogUtils confirm/cancel callback before reporting the
 * item's id for deletion. setData swaps the list and refreshes. The overridden
 * notifyDataSetChanged works with getItemPosition to make ViewPager drop and re-create pages after
 * every refresh. Callbacks are plain fields that the pages read only when clicked, so they can be
 * set after the pages exist.
 */
package com.melveren.feature_course.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.viewpager.widget.PagerAdapter

import com.example.commonlib.utils.DialogUtils
import com.example.commonlib.utils.GlideUtil
import com.melveren.adapter.callback.DelCallback
import com.melveren.adapter.callback.ItemClickCallback
import com.melveren.feature_course.R

import ysgq.yuehyf.com.communication.entry.MusicListBean

class QupuPageEditAdapter(private var imageUrls: List<MusicListBean>?, private val activity: Context) :
    PagerAdapter() {
    var itemClickCallback: ItemClickCallback? = null
    var isDelete: Boolean = false
    /**
     * This holds the list size at construction, then at the last refresh.
     */
    private var count: Int
    var enableDelete = false
    var mdelCallback: DelCallback? = null
    private var mChildCount = 0

    init {
        // The initial size is kept so that the first refresh can compare the old size against the
        // new one.
        count = if (imageUrls != null) imageUrls!!.size else 0
    }


    fun setData(imageUrls: List<MusicListBean>?) {
        this.imageUrls = imageUrls
        notifyDataSetChanged()
    }

    /**
     * Each refresh arms mChildCount so getItemPosition returns POSITION_NONE for the next count
     * pages, the larger of the old and the new list's, making ViewPager rebuild them instead of
     * keeping stale views.
     */
    override fun notifyDataSetChanged() {
        // For example, going from 5 pages to 3 gives mChildCount = max(5, 3) = 5 and count = 3.
        // This must happen before super, because super is what triggers the getItemPosition calls.
        mChildCount = maxOf(count, getCount())
        count = getCount()
        super.notifyDataSetChanged()
    }

    fun setCanDeleteCallback(delCallback: DelCallback) {
        this.enableDelete = true //设置可删除图片标志位
        mdelCallback = delCallback
    }

    fun setOnItemClickCallback(itemClick: ItemClickCallback) {
        this.enableDelete = true //设置可删除图片标志位
        itemClickCallback = itemClick
    }

    override fun getItemPosition(`object`: Any): Int {
        if (mChildCount > 0) {
            // Each call uses up one forced rebuild. Once the counter reaches zero, PagerAdapter's
            // default POSITION_UNCHANGED applies again.
            mChildCount--
            return POSITION_NONE
        }
        return super.getItemPosition(`object`)
    }

    override fun getCount(): Int {
        return imageUrls?.size ?: 0
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        // Each page's key object is the inflated view itself, the same view that instantiateItem
        // returns.
        return view === `object`
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // ViewPager only asks for positions below getCount, which is 0 when the list is null.
        val urlBean = imageUrls!![position]
        val cover: String = urlBean.cover
        val view = LayoutInflater.from(activity).inflate(R.layout.item_qupu_edit, null)
        val ivHead = view.findViewById<ImageView>(R.id.iv_head)!!
        GlideUtil.displayImage(activity, ivHead, cover, GlideUtil.getFangOptions())
        val ivClose = view.findViewById<ImageView>(R.id.iv_close)!!
        ivHead.setOnClickListener { v: View? ->
            if (itemClickCallback != null) {
                // The position is captured when the page is built. Because refreshes rebuild
                // pages, it matches the list given to the last setData.
                this.itemClickCallback!!.itemClick(position)
            }
        }

        ivClose.setOnClickListener {
            var utils=DialogUtils(activity)
            utils.initDialog(activity.getString(R.string.sure_delete_mark))
            utils.setCallBack(object : DialogUtils.Callback {
                override fun confim() {
                    // Confirming only reports the id. The adapter keeps the item until setData
                    // supplies a new list, and a null id throws here.
                    mdelCallback?.delSourceRequestByUser(urlBean.id!!)
                }

                override fun cancle() {
                    // Cancelling clears isDelete and refreshes, which rebuilds every page.
                    isDelete = false
                    notifyDataSetChanged()
                }

            })
        }
        // Returning the added view as the key object keeps isViewFromObject's identity check and
        // destroyItem's cast consistent.
        container.addView(view)
        return view
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as View)


    }
}
