/*
 * Assembles a Dialog by hand. createNormalDialog puts a centred message and the shared button
 * strip into a vertical root and installs it as the content view. setButtonOrientation and
 * addButton fill that strip, and show displays the dialog and returns it. Every call returns the
 * builder so calls can be chained.
 */
package com.example.commonlib.view

import android.app.Dialog
import android.content.Context
import android.util.TypedValue
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat

/**
 * Builds a plain dialog: a message and a row (or column) of text buttons. The click callback gets
 * the dialog and the index of the button.
 */
class DialogMaker(private val context: Context) {

    private val dialog = Dialog(context)
    private val root = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
    private val buttons = LinearLayout(context)
    /**
     * 16 dp converted to pixels for this screen, e.g. 48 px at density 3.
     */
    private val padding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16f, context.resources.displayMetrics).toInt()

    fun createNormalDialog(message: String): DialogMaker {
        root.addView(TextView(context).apply {
            text = message
            gravity = Gravity.CENTER
            // The message gets twice the side padding above and below it.
            setPadding(padding, padding * 2, padding, padding * 2)
        })
        root.addView(buttons)
        dialog.setContentView(root)
        return this
    }

    fun setButtonOrientation(orientation: Int): DialogMaker {
        buttons.orientation = orientation
        return this
    }

    fun addButton(items: Array<DialogButton>, onClick: (Dialog, Int) -> Unit): DialogMaker {
        // With weight 1 every button takes an equal share of a horizontal strip.
        items.forEachIndexed { index, item ->
            buttons.addView(TextView(context).apply {
                text = item.text
                gravity = Gravity.CENTER
                setPadding(padding, padding, padding, padding)
                // 0 means no colour was given, so the theme colour stays; otherwise the resource
                // id is resolved to a colour.
                if (item.textColor != 0) setTextColor(ContextCompat.getColor(context, item.textColor))
                // index is the position in this call's array, so it starts again at 0 for each
                // addButton call.
                setOnClickListener { onClick(dialog, index) }
            }, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1f))
        }
        return this
    }

    fun show(): Dialog {
        dialog.show()
        return dialog
    }
}
