/*
 * A message box with a text and two text buttons, inflated from dialog_ideupdate into this
 * RelativeLayout. show() fills the texts and wraps both caller listeners: a click first re-enables
 * hiding, then hides the box, then runs the caller's listener, then reports the click to
 * SensorsData auto-tracking. hide() only acts while the box is visible and hideEnable is true.
 * When it acts, it clears the texts and detaches both listeners. setHideEnable(false) therefore
 * makes outside hide() calls do nothing until one of the buttons is pressed.
 */
package com.garvabex.android.ideupdate.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garvabex.android.ideupdate.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public class UpdateDialog extends RelativeLayout {
    private final TextView mPositiveBtn;
    private final TextView mCancelBtn;
    private final TextView mMessage;

    /**
     * Gate checked by hide(). While false, hide() is ignored, so a dialog shown with false
     * survives outside hide() calls.
     */
    private boolean hideEnable = true;

    public UpdateDialog(Context context) {
        this(context, null);
    }

    public UpdateDialog(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UpdateDialog(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View.inflate(context, R.layout.dialog_ideupdate, this);
        mPositiveBtn = findViewById(R.id.cd_positive_btn);
        mCancelBtn = findViewById(R.id.cd_cancel_btn);
        mMessage = findViewById(R.id.cd_message);

    }

    /**
     * Each setter returns this so show() and hide() can chain them.
     */
    public UpdateDialog setHideEnable(boolean hideEnable) {
        this.hideEnable = hideEnable;
        return this;
    }

    public UpdateDialog setMessage(String message) {
        mMessage.setText(message);
        return this;
    }

    public UpdateDialog setPositiveText(String positiveText) {
        mPositiveBtn.setText(positiveText);
        return this;
    }

    public UpdateDialog setCancelText(String cancelText) {
        mCancelBtn.setText(cancelText);
        return this;
    }

    public UpdateDialog setPositiveListener(OnClickListener listener) {
        mPositiveBtn.setOnClickListener(listener);
        return this;
    }

    public UpdateDialog setCancelListener(OnClickListener listener) {
        mCancelBtn.setOnClickListener(listener);
        return this;
    }

    /**
     * Does nothing when already VISIBLE, so a second call leaves the first message and listeners
     * showing. Only a button press or hide() makes room for a new one.
     */
    public void show(String message, String positiveText, String cancelText, boolean hideEnable, OnClickListener positiveListener, OnClickListener cancelListener) {
        if (getVisibility() != VISIBLE) {
            setVisibility(VISIBLE);
            setMessage(message)
                    .setHideEnable(hideEnable)
                    .setPositiveText(positiveText)
                    .setCancelText(cancelText)
                    .setPositiveListener(v -> {
                        // Reset before hide() so the click closes the box even when it was shown
                        // with hideEnable false. Without this, hide() would return early and the
                        // box would stay up.
                        this.hideEnable = true;
                        hide();
                        // A null caller listener is allowed; the click still hides the box and is
                        // tracked.
                        if (positiveListener != null)
                            positiveListener.onClick(v);
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    })
                    .setCancelListener(v -> {
                        this.hideEnable = true;
                        hide();
                        if (cancelListener != null)
                            cancelListener.onClick(v);
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    });

        }
    }

    /**
     * Detaching the listeners means a later click cannot reach callbacks captured by an earlier
     * show() call.
     */
    public void hide() {
        if (getVisibility() == VISIBLE && hideEnable) {
            setVisibility(GONE);
            setMessage("")
                    .setPositiveText("")
                    .setCancelText("")
                    .setPositiveListener(null)
                    .setCancelListener(null);

        }
    }
}
