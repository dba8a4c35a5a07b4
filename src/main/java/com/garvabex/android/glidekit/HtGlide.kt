/*
 * Loads images into ImageViews through Glide with fixed recipes: plain, rounded after a crop or a
 * fit, circle, circle with border, and raw Bitmap. Every public method returns without loading
 * when requestManager gives null. Drawable ids go through withPlaceholder, dp sizes go through
 * dp2px, and CircleBorderTransformation draws the bordered circle.
 */
package com.garvabex.android.glidekit

import android.app.Activity
import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CenterInside
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.bitmap.TransformationUtils
import com.bumptech.glide.request.RequestListener
import java.security.MessageDigest

/**
 * 图片加载，交给 Glide。圆角半径、边框宽度单位为 dp；placeholder / error 为 0 表示不设置。
 */
object HtGlide {

    /**
     * 普通加载，可带占位图
     */
    @JvmStatic
    @JvmOverloads
    fun loadImage(context: Context?, imageView: ImageView, url: String?, @DrawableRes placeholder: Int = 0) {
        val manager = requestManager(context) ?: return
        // The placeholder id doubles as the error drawable, so a failed load shows it too.
        manager.load(url).withPlaceholder(placeholder, placeholder).into(imageView)
    }

    /**
     * 原样加载，不加占位图与变换
     */
    @JvmStatic
    fun loadImageNormal(context: Context?, imageView: ImageView, url: String?) {
        val manager = requestManager(context) ?: return
        manager.load(url).into(imageView)
    }

    /**
     * 居中裁剪后切圆角
     */
    @JvmStatic
    @JvmOverloads
    fun loadRoundCornerImage(
        context: Context?,
        imageView: ImageView,
        url: String?,
        radius: Float = 6f,
        @DrawableRes placeholder: Int = 0,
        @DrawableRes default: Int = 0
    ) {
        val manager = requestManager(context) ?: return
        // The error drawable falls back to the placeholder when default is 0; when both are 0,
        // neither is set.
        val request = manager.load(url).withPlaceholder(placeholder, if (default != 0) default else placeholder)
        // A radius of 0 or below skips RoundedCorners; the default 6 dp at density 3 becomes 18 +
        // 0.5, truncated to 18 px.
        if (radius > 0) {
            // CenterCrop runs first, so the corners are cut on the bitmap already cropped to the
            // target size.
            request.transform(MultiTransformation(CenterCrop(), RoundedCorners(dp2px(radius))))
        } else {
            request.transform(CenterCrop())
        }.into(imageView)
    }

    /**
     * 完整显示（不裁剪）后切圆角，可监听加载结果
     */
    @JvmStatic
    @JvmOverloads
    fun loadRoundCornerCenterInsideImage(
        context: Context?,
        imageView: ImageView,
        url: String?,
        radius: Float = 6f,
        listener: RequestListener<*>? = null
    ) {
        val manager = requestManager(context) ?: return
        // CenterInside keeps the whole image, so the corners round the fitted image, not the view
        // bounds; no placeholder is set here.
        var request = if (radius > 0) {
            manager.load(url).transform(MultiTransformation(CenterInside(), RoundedCorners(dp2px(radius))))
        } else {
            manager.load(url).transform(CenterInside())
        }
        if (listener != null) {
            // The star-typed listener is cast to match the Drawable request that load(url) builds.
            @Suppress("UNCHECKED_CAST")
            request = request.listener(listener as RequestListener<Drawable>)
        }
        request.into(imageView)
    }

    /**
     * 圆形头像
     */
    @JvmStatic
    @JvmOverloads
    fun loadCircleImage(context: Context?, imageView: ImageView, url: String?, @DrawableRes placeholder: Int = 0) {
        val manager = requestManager(context) ?: return
        manager.load(url).withPlaceholder(placeholder, placeholder).transform(CircleCrop()).into(imageView)
    }

    /**
     * 带边框的圆形头像
     *
     * @param model 图片地址或图片资源 id
     * @param borderWidth 边框宽度，dp
     * @param borderColor 边框颜色
     */
    @JvmStatic
    @JvmOverloads
    fun loadCircleWithBorderImage(
        context: Context?,
        imageView: ImageView,
        model: Any?,
        borderWidth: Int = 0,
        @ColorInt borderColor: Int = Color.WHITE,
        @DrawableRes placeholder: Int = 0,
        @DrawableRes errorRes: Int = placeholder
    ) {
        val manager = requestManager(context) ?: return
        // load(Any?) takes the model as given, so both a url string and a drawable id work.
        manager.load(model)
            .withPlaceholder(placeholder, errorRes)
            .transform(CircleBorderTransformation(dp2px(borderWidth.toFloat()), borderColor))
            .into(imageView)
    }

    /**
     * 以 Bitmap 加载到 imageView，listener 可先拿到 Bitmap（如按宽高比调整 view）
     */
    @JvmStatic
    fun downloadImage(context: Context?, imageView: ImageView, url: String?, listener: RequestListener<Bitmap>?) {
        val manager = requestManager(context) ?: return
        // asBitmap makes the listener receive the decoded Bitmap in onResourceReady before the
        // view is set; a null listener is allowed.
        manager.asBitmap().load(url).listener(listener).into(imageView)
    }

    /**
     * Returns null for a null context, or for an Activity that is finishing or destroyed, where
     * Glide.with would throw.
     */
    private fun requestManager(context: Context?) = when {
        context == null -> null
        context is Activity && (context.isFinishing || context.isDestroyed) -> null
        else -> Glide.with(context)
    }

    /**
     * Id 0 means no drawable, so each call is skipped for 0; the builder that Glide returns is
     * kept for chaining.
     */
    private fun <T> RequestBuilder<T>.withPlaceholder(placeholder: Int, error: Int): RequestBuilder<T> {
        var request = this
        if (placeholder != 0) request = request.placeholder(placeholder)
        if (error != 0) request = request.error(error)
        return request
    }

    /**
     * Uses the system display density, not the view's; adding 0.5 before truncating rounds to
     * nearest, e.g. 6 dp at 2.75 gives 16.5 + 0.5, so 17 px.
     */
    private fun dp2px(dp: Float): Int = (dp * Resources.getSystem().displayMetrics.density + 0.5f).toInt()

    /**
     * 圆形裁剪，并在外圈画一圈边框
     */
    private class CircleBorderTransformation(private val borderWidth: Int, private val borderColor: Int) :
        BitmapTransformation() {

        // First crops to a circle using the pool; a border width of 0 or less returns that circle
        // as is.
        override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
            val circle = TransformationUtils.circleCrop(pool, toTransform, outWidth, outHeight)
            if (borderWidth <= 0) {
                return circle
            }
            val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
                style = Paint.Style.STROKE
                strokeWidth = borderWidth.toFloat()
                color = borderColor
            }
            val canvas = Canvas(circle)
            // A stroke is centred on its path, so pulling the radius in by half the width keeps
            // the border inside: a 100 px circle with a 6 px border draws at radius 47, covering
            // 44 to 50.
            val radius = (minOf(circle.width, circle.height) - borderWidth) / 2f
            canvas.drawCircle(circle.width / 2f, circle.height / 2f, radius, paint)
            canvas.setBitmap(null)
            return circle
        }

        override fun updateDiskCacheKey(messageDigest: MessageDigest) {
            // The key combines the class id with width and colour, so borders of different style
            // get separate disk cache entries.
            messageDigest.update("$ID$borderWidth-$borderColor".toByteArray(CHARSET))
        }

        // Equality and hashCode use the same fields as the cache key, so Glide can match equal
        // transformations in its memory cache.
        override fun equals(other: Any?): Boolean =
            other is CircleBorderTransformation && other.borderWidth == borderWidth && other.borderColor == borderColor

        override fun hashCode(): Int = ID.hashCode() * 31 + borderWidth * 17 + borderColor

        companion object {
            private const val ID = "com.garvabex.android.glidekit.CircleBorderTransformation"
        }
    }
}
