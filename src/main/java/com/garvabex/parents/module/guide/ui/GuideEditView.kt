/*
 * Wraps an inflated view_guide_edit layout in a ConstraintLayout and shows the clear icon only
 * while the field has text and focus. The text watcher and the focus listener both recompute that
 * visibility, and only when clearEnable is true. Tapping the icon empties the field, which fires
 * the watcher again and hides the icon.
 */
package com.garvabex.parents.module.guide.ui

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import com.garvabex.parents.R
import kotlinx.android.synthetic.main.view_guide_edit.view.*

class GuideEditView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    init {
        View.inflate(context, R.layout.view_guide_edit, this)
        guide_edit.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                if (clearEnable) {
                    // Uses isFocused here, so text set in code while the field is unfocused leaves
                    // the icon hidden.
                    iv_clear.visibility = if (guide_edit.length() > 0 && guide_edit.isFocused) View.VISIBLE else View.INVISIBLE
                }
            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {

            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {

            }
        })
        guide_edit.onFocusChangeListener = View.OnFocusChangeListener { v, hasFocus ->
            if (clearEnable) {
                // hasFocus is the new focus state, so leaving the field hides the icon even when
                // text remains.
                iv_clear.visibility = if (guide_edit.length() > 0 && hasFocus) View.VISIBLE else View.INVISIBLE
            }
        }
        iv_clear.setOnClickListener {
            // Emptying the text fires afterTextChanged with length 0, which hides the icon again.
            guide_edit.setText("")
        }
    }

    // Read only inside the callbacks, so its initializer running after init is harmless; false
    // freezes the icon at its last visibility.
    var clearEnable = true
}
