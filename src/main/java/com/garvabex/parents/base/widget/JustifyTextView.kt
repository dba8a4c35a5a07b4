/*
 * Replaces TextView's own drawing with a pass over the laid-out lines, drawing each line at its
 * baseline. Lines that do not end a paragraph are drawn one character at a time, with equal extra
 * spacing so they reach the full text width.
 */
package com.garvabex.parents.base.widget

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * 两端对齐的 TextView: every line but the last of a paragraph is stretched to the full width by
 * spreading the extra room between its characters.
 */
class JustifyTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    override fun onDraw(canvas: Canvas) {
        // Before a layout exists, or when there is no text, the normal TextView drawing runs
        // instead.
        val layout = layout ?: return super.onDraw(canvas)
        val content = text?.toString() ?: return super.onDraw(canvas)
        paint.color = currentTextColor
        paint.drawableState = drawableState
        // This is the width available for text inside the padding and compound drawables. The
        // translate below moves the origin to the same inner corner, so x = 0 is where the text
        // starts.
        val viewWidth = (measuredWidth - compoundPaddingLeft - compoundPaddingRight).toFloat()
        canvas.save()
        canvas.translate(compoundPaddingLeft.toFloat(), extendedPaddingTop.toFloat())
        for (i in 0 until layout.lineCount) {
            val start = layout.getLineStart(i)
            val end = layout.getLineEnd(i)
            val line = content.substring(start, end)
            val baseline = layout.getLineBaseline(i).toFloat()
            // A line ends a paragraph when it is the last line or when its slice from the layout
            // includes the newline.
            val isParagraphEnd = i == layout.lineCount - 1 || line.endsWith("\n")
            val visible = line.trimEnd('\n')
            // A line of fewer than two characters cannot be spread out, because the gap is divided
            // by length - 1.
            if (isParagraphEnd || visible.length < 2) {
                canvas.drawText(visible, 0f, baseline, paint)
            } else {
                drawJustified(canvas, visible, baseline, viewWidth)
            }
        }
        canvas.restore()
    }

    private fun drawJustified(canvas: Canvas, line: String, baseline: Float, width: Float) {
        // For example, with width 300, a measured line of 280 and 5 characters, gap = 20 / 4 = 5
        // pixels after every character except the last.
        val gap = (width - paint.measureText(line)) / (line.length - 1)
        var x = 0f
        for (ch in line) {
            val s = ch.toString()
            canvas.drawText(s, x, baseline, paint)
            x += paint.measureText(s) + gap
        }
    }
}
