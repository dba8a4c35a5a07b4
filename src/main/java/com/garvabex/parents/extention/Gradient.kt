/*
 * Holds a gradient's start and end colors, white by default, and its orientation, left to right.
 */
package com.garvabex.parents.extention

import android.graphics.Color
import android.graphics.drawable.GradientDrawable

/**
 * 渐变效果设置
 */
class Gradient {

    var startColor: Int = Color.WHITE

    var endColor: Int = Color.WHITE

    var orientation: GradientDrawable.Orientation = GradientDrawable.Orientation.LEFT_RIGHT

}
