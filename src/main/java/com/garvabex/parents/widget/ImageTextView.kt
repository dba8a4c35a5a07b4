/*
 * Builds a composite view by inflating item_circle_top into this FrameLayout and filling its image
 * and text from XML attributes that are read once at construction. The attribute values are stored
 * in the fields first and then copied onto the inflated children in initView, so init must finish
 * reading before initView runs.
 */
package com.garvabex.parents.widget

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import com.garvabex.parents.R
import com.garvabex.parents.utils.DensityHelper

class ImageTextView : FrameLayout {

    private var imageDrawable: Drawable? = null
    private var textView: String? = null
    private var textSize = 0f
    private var textColor = 0

    private var circleImageView: ImageView? = null
    private var circleTextView: TextView? = null

    /**
     * With only a Context, no attributes are read and no child layout is inflated, so the view
     * stays empty.
     */
    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init(context, attrs)
    }

    private fun init(context: Context, attrs: AttributeSet) {
        // Values are fetched by their index in the R.styleable.ImageTextView array, so these
        // numbers follow that array's order.
        val a = context.obtainStyledAttributes(attrs, R.styleable.ImageTextView)
        imageDrawable = a.getDrawable(0)
        textView = a.getString(3)
        textSize = a.getDimension(2, DensityHelper.dp2px(13f).toFloat())
        textColor = a.getColor(1, Color.BLACK)
        a.recycle()
        initView(context)
    }

    private fun initView(context: Context) {
        val inflater = LayoutInflater.from(context)

        val view = inflater.inflate(R.layout.item_circle_top, null, false)
        circleImageView = view.findViewById(R.id.iv_circle)
        circleTextView = view.findViewById(R.id.tv_circle)

        circleImageView?.setImageDrawable(imageDrawable)
        circleTextView?.text = textView
        circleTextView?.setTextColor(textColor)
        // getDimension already returns pixels, and the 13 dp default is converted too, so the size
        // is applied as raw pixels and is not scaled again.
        circleTextView?.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
        addView(view)
    }
}
