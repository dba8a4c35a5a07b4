/*
 * Plain platform Toast with a custom view at the centre of the screen, chosen by HtToast.Builder
 * from API 29 up. It uses no reflection, timeout message or lifecycle tracking, and cancel simply
 * cancels the last toast created.
 */
package com.garvabex.parents.common.toast;

import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

public class SystemToastApi29 extends AbstractToast {



    private Toast toast;

    @Override
    public void show() {
        toast = createToast();
        toast.show();
    }

    @Override
    public void cancel() {
        if (toast != null) {
            toast.cancel();
        }
    }


    private Toast createToast() {
        Toast toast = new Toast(mContext);
        View view = createView(mMessage);
        toast.setView(view);
        toast.setDuration(getDuration());
        toast.setGravity(Gravity.CENTER, 0, 0);
        return toast;
    }

    private int getDuration() {
        // long_duration maps to LENGTH_LONG, and any other value, including unexpected ones, maps
        // to LENGTH_SHORT.
        return mDuration == HtToast.long_duration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT;
    }

}
