package com.garvabex.parents.extention

/**
 * shape
 * 如果是 OVAL 椭圆形 width = height 的时候是圆形
 */
enum class Shape {
    /**
     * The names match GradientDrawable's shape constants.
     */
    RECTANGLE,
    OVAL,
    LINE,
    RING
}
