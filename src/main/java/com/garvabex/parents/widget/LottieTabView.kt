package com.garvabex.parents.widget

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView
import com.garvabex.parents.R

/**
 * 底部导航的一个 tab：上方 Lottie 动画图标，下方文字，右上角红点。
 * 选中时播放动画并高亮文字，未选中时回到第一帧。
 */
class LottieTabView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val lottieView: LottieAnimationView
    private val tabNameView: TextView
    private val redPoint: View

    private var selectedColor = Color.parseColor("#FF6A2C")
    private var unSelectedColor = Color.parseColor("#999999")

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.LottieTabView)
        val tabName = typedArray.getString(R.styleable.LottieTabView_tab_name)
        val lottieFile = typedArray.getString(R.styleable.LottieTabView_lottie_file)
        selectedColor = typedArray.getColor(R.styleable.LottieTabView_tab_selected_color, selectedColor)
        unSelectedColor = typedArray.getColor(R.styleable.LottieTabView_tab_unselected_color, unSelectedColor)
        typedArray.recycle()

        val density = resources.displayMetrics.density
        val iconContainer = FrameLayout(context)
        lottieView = LottieAnimationView(context)
        iconContainer.addView(lottieView, FrameLayout.LayoutParams((26 * density).toInt(), (26 * density).toInt()))
        redPoint = View(context).apply {
            background = GradientDrawable().apply {
                shape = GradientDrawable.OVAL
                setColor(Color.RED)
            }
            visibility = View.GONE
        }
        iconContainer.addView(redPoint, FrameLayout.LayoutParams((6 * density).toInt(), (6 * density).toInt(), Gravity.END or Gravity.TOP))
        addView(iconContainer, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))

        tabNameView = TextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 10f)
            text = tabName
            setTextColor(unSelectedColor)
        }
        addView(tabNameView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))

        if (!TextUtils.isEmpty(lottieFile)) {
            lottieView.setAnimation(lottieFile)
        }
    }

    fun selected() {
        tabNameView.setTextColor(selectedColor)
        if (lottieView.composition != null) {
            lottieView.progress = 0f
            lottieView.playAnimation()
        }
    }

    fun unSelected() {
        tabNameView.setTextColor(unSelectedColor)
        lottieView.cancelAnimation()
        lottieView.progress = 0f
    }

    fun showRedPoint(show: Boolean) {
        redPoint.visibility = if (show) View.VISIBLE else View.GONE
    }
}
