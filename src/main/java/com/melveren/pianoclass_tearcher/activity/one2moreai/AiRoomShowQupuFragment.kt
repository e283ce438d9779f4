/*
 * Shows a swipeable set of score page images for one course music entry, taken from a serialized
 * CourseMusicBox argument. newInstance packs the event's index and data into arguments.
 * onCreateView binds the layout, initView builds a list of image addresses and a ViewPager adapter
 * over it, and setClick wires the back button. When the argument holds no pages, the list is
 * filled from a network call and the adapter is told to refresh. A counter label shows the current
 * position out of num and is updated on each page change.
 */
package com.melveren.pianoclass_tearcher.activity.one2moreai

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.example.commonlib.execute
import com.example.commonlib.setOnDelayClickListener
import com.github.piasy.biv.view.BigImageView
import com.github.piasy.biv.view.ImageShownCallback
import com.melveren.pianoclass_tearcher.R
import com.melveren.pianoclass_tearcher.activity.one2moreai.event.AiRoomShowQupuEvent
import com.melveren.pianoclass_tearcher.base.BaseFragment
import com.melveren.pianoclass_tearcher.databinding.FragmentAiRoomShowQupuBinding
import ysgq.yuehyf.com.communication.entry.CourseMusicBox
import ysgq.yuehyf.com.communication.utils.RetrofitUtils

class AiRoomShowQupuFragment : BaseFragment() {

private lateinit var binding: FragmentAiRoomShowQupuBinding

    private var data :CourseMusicBox?=null
    /**
     * Position used for the first page label; initView reads it once, before any page change.
     */
    var index=0
/**
 * Total shown after the slash, taken from the argument list or, when that is empty, from the
 * network result.
 */
var num=0

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_ai_room_show_qupu,null)
        view ?: return null
        binding = FragmentAiRoomShowQupuBinding.bind(view)
        initView()
        setClick()

        return view
    }

    private fun initView() {
        data=arguments?.getSerializable("data") as? CourseMusicBox

        val mContent=java.util.ArrayList<String>()
        // Zero when data or its musicList is null, which also selects the network branch below.
        num=data?.musicList?.size?:0

        data?.musicList?.forEach {
            mContent.add(it.cover)
        }
        // The adapter keeps this same list object, so later additions to mContent appear after
        // notifyDataSetChanged.
        val pagerAdapter = ShowQupuAdapter(mContent)

        if (num==0){
            RetrofitUtils.getInstance()
                .getCourseMusicAfterByCourseMusicIdList(data?.eduCourseMusicId)
                .execute({
                    // Results are appended to the shared list before num and the label are
                    // refreshed, so four results read 1/4.
                    mContent.addAll(it.resultData)
                    num =it.resultData.size
                    pagerAdapter.notifyDataSetChanged()
                    setPagesText(index)

                }, { _, _ -> })
        }else{
            setPagesText(index)
        }
        binding.tvQupuName.text =data?.eduCourseMusicName?:""
        binding.content.adapter = pagerAdapter
        binding.content.addOnPageChangeListener(object :
            ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageSelected(position: Int) {
                setPagesText(position)
            }

            override fun onPageScrollStateChanged(state: Int) {

            }
        })

    }

    fun setPagesText(index:Int){
        // Converts the zero-based position to one-based, so position 2 of 5 shows 3/5.
        binding.tvPage.text = "${index + 1}/$num"
    }

    private fun setClick() {
        binding.ivBack.setOnDelayClickListener {
            // Removes only this fragment from its parent manager, leaving the host screen in
            // place.
            parentFragmentManager.beginTransaction().remove(this).commit()
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(event: AiRoomShowQupuEvent): Fragment =
            AiRoomShowQupuFragment().apply {
                arguments = Bundle().apply {
                    putInt("index",event.index)
                    putSerializable("data", event.data)
                }
            }
    }

    class ShowQupuAdapter(val data: List<String>?) : PagerAdapter() {

        override fun getCount() = data?.size ?: 0

        override fun isViewFromObject(view: View, `object`: Any): Boolean {
            // instantiateItem returns the page view itself as the key, so comparing the two is
            // enough.
            return view == `object`
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val view = BigImageView(container.context)
            view.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
            )
            view.setOptimizeDisplay(true)

            view.setImageShownCallback(object : ImageShownCallback {
                override fun onThumbnailShown() {

                }

                override fun onMainImageShown() {
                    // scale type applied once the full image is shown
                    view.setInitScaleType(8)
                }
            })
            // If the list is null, no image is requested, but the empty view is still added as a
            // page.
            data?.get(position)?.let {
                view.showImage(Uri.parse(it))
            }
            container.addView(view)
            return view
        }

        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            // The cast holds because instantiateItem returns the added view as the key.
            container.removeView(`object` as View)
        }
    }
}
