/*
 * Base screen for one scrolling list of course items whose row types come from the subclass.
 * onCreateView inflates the binding and joins the default EventBus, initView builds the list and
 * installs each provider, and onDestroyView leaves the bus. initView reads binding, so it must run
 * after onCreateView.
 */
package com.melveren.aicourse.fragment

import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.provider.BaseItemProvider
import com.example.commonlib.base.BaseApplication
import com.example.commonlib.base.BaseFragment
import com.melveren.adapter.CourseMultiItemAdapter
import com.melveren.pianoclass_tearcher.utils.SpaceItemDecoration
import com.melveren.adapter.bean.CourseMultiEntity
import com.melveren.feature_course.R
import com.melveren.feature_course.databinding.FragmentOfflineOneMainBinding

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

abstract class BaseOfflineOneMainFragment : BaseFragment() {
    lateinit var binding: FragmentOfflineOneMainBinding
    /**
     * Creates mAdapter here, so nothing may touch mAdapter before this runs. It keeps up to 60
     * off-screen rows without rebinding and puts a size15 gap on all four sides of each item.
     */
    private fun initRecycleView(): RecyclerView = binding.rvContent.apply {
        layoutManager = LinearLayoutManager(context)
        mAdapter = CourseMultiItemAdapter()
        adapter = mAdapter
        setItemViewCacheSize(60)
        val size15 =
            BaseApplication.mApplication.resources.getDimensionPixelSize(R.dimen.size15)
        addItemDecoration(SpaceItemDecoration(Rect(size15, size15, size15, size15)))
    }

    abstract fun getItemProviders(): List<BaseItemProvider<CourseMultiEntity>>

    protected lateinit var mAdapter: CourseMultiItemAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentOfflineOneMainBinding.inflate(layoutInflater)
        // Paired with the unregister in onDestroyView, so events arrive only while the view
        // exists.
        EventBus.getDefault().register(this)
        return binding.root
    }

    override fun initView() {
        initRecycleView()
        // Providers are added after the adapter exists, in list order.
        getItemProviders().forEach {
            mAdapter.addItemProvider(it)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe
    open fun onMainEvent(event: String) {

    }
}
