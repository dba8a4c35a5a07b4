/*
 * Shows a vertical, centered menu entry with an icon above a label. It is set up from XML
 * attributes at construction and can be changed afterwards through its setters.
 */
package com.garvabex.parents.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.garvabex.android.glidekit.HtGlide
import com.garvabex.parents.R

class MenuItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val ivIcon: ImageView
    private val tvText: TextView

    init {
        // Passing this with attachToRoot true makes the layout's children direct children of this
        // LinearLayout, so the two findViewById calls below resolve them.
        LayoutInflater.from(context).inflate(R.layout.view_menu_item, this, true)
        ivIcon = findViewById(R.id.iv_icon)
        tvText = findViewById(R.id.tv_text)
        orientation = LinearLayout.VERTICAL
        gravity = Gravity.CENTER
        
        attrs?.let {
            val typedArray = context.obtainStyledAttributes(it, R.styleable.MenuItemView)
            typedArray.getString(1)?.let { text ->
                tvText.text = text
            }
            // A resource id of 0 means the attribute is absent, and the icon then keeps whatever
            // the layout gives it.
            typedArray.getResourceId(0, 0).let { iconId ->
                if (iconId != 0) {
                    ivIcon.setImageResource(iconId)
                }
            }
            typedArray.recycle()
        }
    }

    fun setData(iconRes: Int, text: String) {
        ivIcon.setImageResource(iconRes)
        tvText.text = text
    }

    fun setIconUrl(url: String) {
        // The URL is handed to the image helper together with a placeholder drawable, and the
        // label is left unchanged.
        HtGlide.loadCircleImage(context, ivIcon, url, R.drawable.bg_circle_f3f5f7)
    }
    
    fun setText(text: String) {
        tvText.text = text
    }
}
