/*
 * Inflates the subclass's view binding in onCreate and sets its root as the content view. It then
 * runs initView and observe in that order.
 */
package com.example.commonlib.base

import android.os.Bundle
import androidx.viewbinding.ViewBinding

abstract class BaseViewBindingActivity<VB : ViewBinding> : BaseActivity() {

    lateinit var binding: VB

    abstract fun initBinding(): VB
    abstract fun initView()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = initBinding()
        setContentView(binding.root)
        initView()
        observe()
    }

    open fun observe(){

    }

}
