package com.garvabex.parents.common.toast;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garvabex.parents.common.R;

/**
 * Base of the toasts HtToast.Builder returns. The Builder sets the four fields before show().
 */
public abstract class AbstractToast {

    protected String mMessage;
    protected int mDuration;
    protected Context mContext;
    /**
     * Float.MIN_VALUE means the size the layout gives.
     */
    protected float mTextSize = Float.MIN_VALUE;

    public abstract void show();

    public abstract void cancel();

    /**
     * Inflates the view_toast layout and puts the message into its text view.
     */
    protected View createView(String message) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.view_toast, null);
        TextView textView = findTextView(view);
        if (textView != null) {
            textView.setText(message);
            if (mTextSize != Float.MIN_VALUE) {
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, mTextSize);
            }
        }
        return view;
    }

    /**
     * The first TextView in the layout, depth first, or null if it has none.
     */
    static TextView findTextView(View view) {
        if (view instanceof TextView) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = findTextView(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
