/*
 * Bottom-sheet dialog that shows a list of integers on a non-cyclic wheel and hands the chosen
 * position back through onSelect when the user confirms. The wheel's selection listener keeps
 * selectedIndex current, Confirm passes that index to the callback and then dismisses, and Cancel
 * dismisses without calling it. After layout, the sheet is pinned open at full screen height.
 */
package com.melveren.aicourse.view

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.example.commonlib.base.BaseApplication
import com.example.commonlib.setOnDelayClickListener
import com.example.commonlib.view.wheelview.adapter.ArrayWheelAdapter
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.melveren.feature_course.R
import com.melveren.feature_course.databinding.FragmentTaskPickerDialogBinding
import ysgq.yuehyf.com.androidframework.ScreenUtil

// Every parameter has a default, so the fragment manager can rebuild the dialog through the
// no-arg constructor after a rotation or process restore.
class TaskPickerDialogFragment(
    val data: List<Int> = emptyList(),
    val label: String = "",
    val onSelect: ((Int) -> Unit)? = null
) :
    BottomSheetDialogFragment() {

    /**
     * Holds a position in data, not the value itself; it stays 0 until the wheel reports a move,
     * so confirming without scrolling reports index 0.
     */
    private var selectedIndex = 0
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialog_shadow)
        // A rebuilt dialog has lost its values and callback, so it closes instead of showing an
        // empty wheel.
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_task_picker_dialog, container, false)
        val binding = FragmentTaskPickerDialogBinding.bind(view)
        // Posted so it runs after the dialog window is laid out and design_bottom_sheet exists;
        // the !! throws if that view is absent. Making the sheet non-hideable and peeking at full
        // screen height keeps it fully open and stops a downward drag from closing it.
        view.post {
            dialog?.let {
                val behavior = BottomSheetBehavior.from(it.findViewById<View>(R.id.design_bottom_sheet)!!)
                behavior.isHideable = false
                behavior.peekHeight = ScreenUtil.getScreenHeight(context) * 1
            }
        }
        binding.wheelView.apply {
            isCyclic = false
            setTextColorOut(
                ContextCompat.getColor(
                    BaseApplication.mApplication, R.color.gray_99
                )
            )
            setTextColorCenter(
                ContextCompat.getColor(
                    BaseApplication.mApplication, R.color.gray_3b
                ),
            )
            setNormalTextSize(
                BaseApplication.mApplication.resources.getDimensionPixelSize(R.dimen.size14)
            )
            setSelectedTextSize(
                BaseApplication.mApplication.resources.getDimensionPixelSize(R.dimen.size18)
            )
            setTextSize(
                BaseApplication.mApplication.resources.getDimensionPixelSize(R.dimen.size18)
            )
            setLineSpacingMultiplier(2f)
            adapter = ArrayWheelAdapter(data).apply {
                setLabel(this@TaskPickerDialogFragment.label)
            }
            setOnItemSelectedListener { index ->
                selectedIndex = index
            }
        }
        binding.tvCancel.setOnDelayClickListener {
            dismiss()
        }
        binding.tvConfirm.setOnDelayClickListener {
            // The callback runs before dismiss; with a null onSelect, Confirm only closes the
            // dialog.
            onSelect?.invoke(selectedIndex)
            dismiss()
        }
        return view
    }

    /**
     * Shows only when context is an AppCompatActivity, and any other context makes this a silent
     * no-op. The empty string is the fragment tag.
     */
    fun show(context: Context) {
        (context as? AppCompatActivity)?.supportFragmentManager?.let {
            show(it, "")
        }
    }
}
