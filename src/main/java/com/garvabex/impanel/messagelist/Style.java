/*
 * Abstract base that keeps the context, its Resources and the attribute set so subclasses can read
 * pixel sizes, colors and drawables through short helpers.
 */
package com.garvabex.impanel.messagelist;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.core.content.ContextCompat;

public abstract class Style {

    protected AttributeSet attrs;
    protected Context mContext;
    protected Resources resources;

    protected Style(Context context, AttributeSet attrs) {
        this.mContext = context;
        this.attrs = attrs;
        this.resources = context.getResources();
    }

    /**
     * Returns the dimension as whole pixels for the current display density, as
     * Resources.getDimensionPixelSize does.
     */
    protected final int getDimension(int id) {
        return resources.getDimensionPixelSize(id);
    }

    protected final int getColor(int id) {
        return ContextCompat.getColor(mContext, id);
    }

    protected final Drawable getDrawable(int id) {
        return ContextCompat.getDrawable(mContext, id);
    }

    /**
     * Reads straight from Resources instead of going through ContextCompat as getDrawable does.
     */
    protected final Drawable getVectorDrawable(int id) {
        return resources.getDrawable(id);
    }
}
