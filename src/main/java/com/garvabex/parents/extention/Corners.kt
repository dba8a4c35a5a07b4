/*
 * Holds one shared radius plus per-corner overrides; NaN or negative corners fall back to radius
 * in orRadius.
 */
package com.garvabex.parents.extention

/**
 * 背景描边圆角设定
 */
class Corners {
    // 四个角的数据和默认
    var radius = 0f
    var topLeft = Float.NaN
    var topRight = Float.NaN
    var bottomLeft = Float.NaN
    var bottomRight = Float.NaN

    // 这里如果不特指会返回默认
    internal fun Float.orRadius() = if (this >= 0) this else radius
}
