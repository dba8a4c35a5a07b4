/*
 * Extension helpers for URL and input checks, number formatting, JSON, Rx timers, unit conversion,
 * screen size, drawables and views. The functions share no state. Number formatting goes through
 * BigDecimal with HALF_UP rounding. The JSON helpers wrap Gson and turn failures into null or an
 * empty string. The timer helpers return the Disposable from subscribe, which must be disposed to
 * stop them.
 */
package com.garvabex.parents.extention

import android.content.Context
import android.graphics.Color
import android.graphics.Point
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.view.View
import android.view.WindowManager

import androidx.core.content.ContextCompat

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers

import java.io.IOException
import java.io.InputStream
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.Scanner
import java.util.Timer
import java.util.concurrent.TimeUnit
import java.util.regex.Pattern

// string 相关方法
// 解决跳转地址没有 协议 和 www 前缀
fun String.checkScheme() = if (isEmpty()) "" else {
    when {
        startsWith("https") -> this
        startsWith("http") -> replaceFirst("http", "https")
        startsWith("video") -> replaceFirst("video", "https")
        startsWith("img-data") -> replaceFirst("img-data://","")
        startsWith("img") -> replaceFirst("img", "https")
        else -> "https:$this"
    }.trim()
}

fun String.checkWWW() = if (isEmpty()) "" else {
    when {
        startsWith("www.") -> "https://$this"
        else -> this
    }
}

// 手机号 11 位校验
fun String.isPhone(): Boolean {
    // Needs exactly 11 digits with a leading 1, so empty input is false.
    val p = Pattern.compile("^1[0-9]{10}$")
    val m = p.matcher(if (isEmpty()) "" else this)
    return m.matches()
}

// 密码校验 字符 0-9 a-z A-Z 6-18 长度
fun String.isPassword(): Boolean {
    // "abc12" fails because it has only 5 characters, while "abc123" passes.
    val p = Pattern.compile("^[a-zA-Z0-9]{6,18}$")
    val m = p.matcher(if (isEmpty()) "" else this)
    return m.matches()
}
// 是否包含中文
fun String.isContainChinese(): Boolean {
    // find() is true if any single character in the range occurs.
    val p = Pattern.compile("[\u4E00-\u9FA5]")
    val m = p.matcher(this)
    return m.find()
}
// 是否包含数字
fun String.isContainMath(): Boolean {
    val p = Pattern.compile("[0-9]")
    val m = p.matcher(this)
    return m.find()
}
// 是否包含特殊字符
fun String.isContainSpecialChar(): Boolean {
    // A class of ASCII and full-width punctuation; one match anywhere is enough.
    val p = "[`~!@#$%^&*()_+=|{}':;',\\[\\]<>/?~！@#￥%……&*（）——+|{}【】‘；：”“’。，、？]"
    val p2 = Pattern.compile(p)
    val m2 = p2.matcher(this)
    return m2.find()
}
// 是否包含字母
fun String.isContainLetters(): Boolean {
    val p = "[A-Za-z]"
    val p2 = Pattern.compile(p)
    val m2 = p2.matcher(this)
    return m2.find()
}

// BigDecimal 相关方法 整数原样返回，否则按 scale 四舍五入并去掉末尾的 0
fun BigDecimal.formatNumberWithScale(scale: Int = 2): String {
    // toInt() truncates, so flag is true only when there is a fractional part. For example, 2.50
    // becomes "2.5", while 3 returns "3".
    val f = this@formatNumberWithScale.toInt()
    val flag = BigDecimal(f).compareTo(this@formatNumberWithScale) != 0
    return if (flag) this@formatNumberWithScale.setScale(
        scale,
        RoundingMode.HALF_UP
    ).stripTrailingZeros().toDouble().toString() else this@formatNumberWithScale.toString()
}
// 取分单位小数点后面两位
// Int 相关方法
fun Int.formatMoney() = if (this <= 0) "0.00" else BigDecimal((this / 100f).toDouble()).setScale(2, RoundingMode.HALF_UP).stripTrailingZeros().toFloat().toString()
// 排除小于 1000 否则取 k 单位
fun Int.formatCount() = if (this <= 999) toString() else "${BigDecimal((this / 1000f).toDouble()).setScale(1, RoundingMode.HALF_UP).stripTrailingZeros().toFloat()}k"
// 秒单位
fun Timer.timerObservable(time: Long = 1, action: () -> Unit) = Observable.interval(time, TimeUnit.SECONDS)
    .observeOn(
        AndroidSchedulers.mainThread()
    )
    .subscribe ({ action() }, { it.printStackTrace() })
/**
 * Uses millisecond periods; with the default of 500, action runs on the main thread every half
 * second until disposed.
 */
fun Timer.millTimerObservable(time: Long = 500, action: () -> Unit) = Observable.interval(time, TimeUnit.MILLISECONDS)
    .observeOn(
            AndroidSchedulers.mainThread()
    )
        .subscribe ({ action() }, { it.printStackTrace() })
/**
 * timer emits once, so action runs a single time after the given number of seconds.
 */
fun Timer.countDownObservable(time: Long = 1, action: () -> Unit) = Observable.timer(time, TimeUnit.SECONDS)
    .observeOn(
        AndroidSchedulers.mainThread()
    )
    .subscribe ({ action() }, { it.printStackTrace() })

inline fun <reified T> String.toObj(): T? {
    var obj: T? = null
    try {
        val gson = Gson()
        // The anonymous TypeToken subclass keeps T's generic arguments, which Gson needs for types
        // such as List<Foo>; any Throwable leaves obj null.
        val type = object : TypeToken<T>() {}.type
        obj = gson.fromJson<T>(this, type)
    } catch (e: Throwable) {
    }
    return obj
}
val Any.toJsonStr: String get() {
    var obj = ""
    try {
        // With HTML escaping off, characters such as < > & are written literally; on an exception
        // the result stays "".
        val gson = GsonBuilder().disableHtmlEscaping().create()
        obj = gson.toJson(this)
    } catch (e: Exception) {
    }
    return obj
}

/**
 * 获取参数键值对
 */
fun String.getQuerys(): HashMap<String, Any> {
    val map = HashMap<String, Any>()
    // Only the text between the first and second "?" is parsed; "page?x=1&y=2" gives {x=1, y=2}.
    var query = if (this.contains("?")) this.split("?")[1].replaceFirst("?", "") else ""
    if (query.isNotEmpty()) {
        query.split("&").forEach {
            if (it.contains("=")) {
                // Pairs without "=" are skipped, "a=b=c" stores only "b", and a repeated key keeps
                // its last value.
                val split = it.split("=")
                map.put(split[0], split[1])
            }
        }
    }
    return map
}
/**
 * "page?x=1" gives "page"; a string without "?" is returned whole.
 */
fun String.getRouterPath() = if (this.contains("?")) this.split("?")[0] else this


// context 相关方法
fun Context.dp2px(dpValue: Float) = (dpValue * resources.displayMetrics.density + 0.5f).toInt()
/**
 * Adding 0.5 before toInt rounds positive results. For example, 30 px at density 2.75 is 10.9,
 * which plus 0.5 truncates to 11.
 */
fun Context.px2dp(pxValue: Float) = (pxValue / resources.displayMetrics.density + 0.5f).toInt()
/**
 * scaledDensity also includes the user's font scale.
 */
fun Context.sp2px(spValue: Float) = (spValue * resources.displayMetrics.scaledDensity + 0.5f).toInt()
fun Context.px2sp(pxValue: Float) = (pxValue / resources.displayMetrics.scaledDensity + 0.5f).toInt()
// 获取屏幕宽度
fun Context.getScreenWidth(): Int {
    val wm: WindowManager? = getSystemService(Context.WINDOW_SERVICE) as WindowManager
    wm?.let{
        val point = Point()
        // getRealSize includes the area under system bars, while getSize on older versions
        // excludes it; displayMetrics is used only without a WindowManager.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) //可能有虚拟按键的情况
            wm.defaultDisplay.getRealSize(point)
        else
            wm.defaultDisplay.getSize(point)
        return point.x
    }
    return resources.displayMetrics.widthPixels
}
// 获取屏幕高度
fun Context.getScreenHeight(): Int {
    val wm: WindowManager? = getSystemService(Context.WINDOW_SERVICE) as WindowManager
    wm?.let{
        val point = Point()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) //可能有虚拟按键的情况
            wm.defaultDisplay.getRealSize(point)
        else
            wm.defaultDisplay.getSize(point)
        return point.y
    }
    return resources.displayMetrics.heightPixels
}
// 设置边框为 borderWidth 的圆角矩形
fun Context.setUserShapeDrawableHasBorder(radius: Float, color: Int, borderWidth: Int, borderColor: Int): GradientDrawable {
    val drawableShape: GradientDrawable = GradientDrawable()
    drawableShape.cornerRadius = radius
    drawableShape.setStroke(borderWidth,borderColor)
    drawableShape.setColor(color)
    return drawableShape
}
// 设置无边框的圆角矩形
fun Context.setUserShapeDrawableNoBorder(radius: Float, color: Int): GradientDrawable {
    val drawableShape: GradientDrawable = GradientDrawable()
    drawableShape.cornerRadius = radius
    drawableShape.setColor(color)
    return drawableShape
}
fun Context.convertStreamToString(inputStream: InputStream): String {
    var result = ""
    try {
        // The \A delimiter matches only at the start of input, so next() returns the whole stream
        // as one token; an empty stream gives "".
        val s: Scanner = Scanner(inputStream, "UTF-8").useDelimiter("""\A""")
        result = if (s.hasNext()) s.next() else ""
        // The stream is closed only when reading succeeds.
        inputStream.close()
    } catch (e: IOException) {
        e.printStackTrace()
    }
    return result
}
// 返回颜色值
fun Context.resColor(id: Int) = ContextCompat.getColor(this, id)
fun Context.resDrawable(id: Int) = ContextCompat.getDrawable(this, id)

// view 相关方法
fun View.gone() {
    visibility = View.GONE
}

fun View.visible() {
    visibility = View.VISIBLE
}

/**
 * INVISIBLE keeps the view's layout space, while GONE gives it up.
 */
fun View.invisible() {
    visibility = View.INVISIBLE
}

fun View.setVisibleOrGone(isVisible: Boolean) {
    visibility = if (isVisible) View.VISIBLE else View.GONE
}

/**
 * 背景设为纯色（可描边）的圆角形状
 *
 * @param radius 圆角半径，px
 * @param strokeWidth 描边宽度，px，0 为不描边
 */
fun View.commonShape(
    solidColor: Int,
    radius: Float = 0f,
    strokeColor: Int = Color.TRANSPARENT,
    strokeWidth: Int = 0,
    shape: Shape = Shape.RECTANGLE
) {
    background = GradientDrawable().apply {
        // The ordinal is used as the GradientDrawable shape constant, so Shape's order RECTANGLE,
        // OVAL, LINE, RING must stay matched to values 0 to 3.
        this.shape = shape.ordinal
        setColor(solidColor)
        // Corner radius applies only to rectangles, and the default strokeWidth of 0 draws no
        // border.
        if (shape == Shape.RECTANGLE) cornerRadius = radius
        if (strokeWidth > 0) setStroke(strokeWidth, strokeColor)
    }
}

/**
 * 设置背景，null 时清除
 */
fun View.setBackgroundWrap(drawable: Drawable?) {
    background = drawable
}

// 加密相关方法
/**
 * 每个字符与 [key] 异或（提交手机号、密码前的编码）；再异或一次即还原
 */
infix fun String.xor(key: Int): String {
    val chars = CharArray(length)
    for (i in indices) {
        // 'a' (97) xor 1 gives 'b' (98); XORing with the same key again restores 'a'.
        chars[i] = (this[i].code xor key).toChar()
    }
    return String(chars)
}
