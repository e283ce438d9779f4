/*
 * Base activity that inflates layoutId through data binding, sets it as the content view and keeps
 * the binding for subclasses.
 */
package com.melveren.pianoclass_tearcher.base

import android.os.Bundle

import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

abstract class BaseDataBindingActivity<T : ViewDataBinding>(@LayoutRes val layoutId: Int) : BaseActivity() {
    /**
     * Set only in onCreate, so reading it before super.onCreate throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: T

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding =  DataBindingUtil.setContentView(this,layoutId)
    }
}
