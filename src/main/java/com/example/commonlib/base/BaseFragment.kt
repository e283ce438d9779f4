package com.example.commonlib.base

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment

/**
 * Reads the arguments and builds the views once the view exists; subclasses register for events
 * themselves.
 */
abstract class BaseFragment : Fragment() {

    abstract fun getIntentData(bundle: Bundle)

    abstract fun initView()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.let { getIntentData(it) }
        initView()
    }

    fun finishActivity() {
        activity?.finish()
    }
}
