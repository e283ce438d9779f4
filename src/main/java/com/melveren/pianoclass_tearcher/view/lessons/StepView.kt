/*
 * Renders one step row of the lesson-preparation dialog from a ViewLessonStepBinding that is
 * inflated in the constructor. Each setter returns this so calls can be chained. setOperation is
 * the only method that makes the operation button visible.
 */
package com.melveren.pianoclass_tearcher.view.lessons

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.melveren.pianoclass_tearcher.databinding.ViewLessonStepBinding

/**
 * @Description: 备课弹窗--步骤 自定义view
 */

class StepView : ConstraintLayout {

    private lateinit var binding: ViewLessonStepBinding

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        setupView()
    }

    private fun setupView() {
        binding = ViewLessonStepBinding.inflate(LayoutInflater.from(context), this, true)
    }

    fun setNum(stepNum: String): StepView {
        binding.tvStepNum.text = stepNum
        return this
    }

    fun setName(stepName: String): StepView {
        binding.tvStepName.text = stepName
        return this
    }

    /**
     * The label defaults to 备课. A null clickListener still installs a click handler, which then
     * does nothing.
     */
    fun setOperation(operationName: String = "备课", clickListener: (() -> Unit)?): StepView {
        binding.btOperation.visibility = View.VISIBLE
        binding.btOperation.text = operationName
        binding.btOperation.setOnClickListener {
            clickListener?.invoke()
        }
        return this
    }
}
