/*
 * A full-size update panel that receives UpdatePanel lifecycle events and forwards each one to an
 * optional UpdateCallBack. Along the way it drives a progress bar, a percentage text and an
 * embedded UpdateDialog. config() must run before onStart(), because onStart, onCanceled and
 * onUnzipComplete use the container it stores. onStart re-adds the view at full size, and cancel
 * or a completed unzip removes it. Dialog buttons act back on the UpdateManager singleton through
 * resume, resumeAllowMetered or cancel. Progress and success events hide any dialog that allows
 * hiding.
 */
package com.garvabex.android.ideupdate.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.garvabex.android.ideupdate.R;
import com.garvabex.android.ideupdate.UpdateCallBack;
import com.garvabex.android.ideupdate.UpdateManager;
import com.garvabex.android.ideupdate.UpdatePanel;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public class UpdateView extends LinearLayout implements View.OnClickListener, UpdatePanel {
    final String TAG = "UpdateView";
    TextView jumpIdeGradeView;
    TextView ideUpdateTextProgressView;
    ProgressBar ideUpdateProgressView;
    UpdateDialog ideDialog;
    ViewGroup container;
    View rootView;
    UpdateCallBack updateCallBack;
    WindowManager.LayoutParams params;
    /**
     * Defaults to true; config() overwrites it and shows the skip view only when it is true.
     */
    public boolean skipped = true;

    public UpdateView(Context context) {
        this(context, null);
    }

    public UpdateView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UpdateView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        rootView = inflate(context, R.layout.view_ideupdate, this);
        jumpIdeGradeView = rootView.findViewById(R.id.jumpIdeGradeView);
        ideUpdateTextProgressView = rootView.findViewById(R.id.ideUpdateTextProgressView);
        ideUpdateProgressView = rootView.findViewById(R.id.ideUpdateProgressView);
        jumpIdeGradeView.setOnClickListener(this);
        ideDialog = findViewById(R.id.idedialog);
        // MATCH_PARENT in both directions with no flags; passed to container.addView as the layout
        // params, so the panel fills the container.
        params = new WindowManager.LayoutParams();
        params.flags = 0;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        // Being clickable makes this view consume touches, so views beneath it in the container do
        // not receive them while the panel is shown.
        setClickable(true);
    }

    public void config(ViewGroup container, boolean skipped, UpdateCallBack updateCallBack) {
        this.skipped = skipped;
        this.container = container;
        this.updateCallBack = updateCallBack;
        jumpIdeGradeView.setVisibility(skipped ? VISIBLE : GONE);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // The skip confirmation is shown with hideEnable false, so the hide() in onDownloading or
        // onDownloadSuccess cannot close it. Only its buttons can. The positive button just closes
        // the box, and the cancel button cancels the whole update.
        if (id == R.id.jumpIdeGradeView) {
            ideDialog.show(getResources().getString(R.string.ideupdate_no_complete_dialog_text),
                    getResources().getString(R.string.ideupdate_no_complete_ok_text),
                    getResources().getString(R.string.ideupdate_no_complete_cancel_text),
                    false,
                    v -> SensorsDataAutoTrackHelper.trackViewOnClick(v),
                    v -> {
                        UpdateManager.getInstance().cancel();
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    });
            // onJumpt fires as soon as the confirmation opens, before the user chooses either
            // button.
            if (updateCallBack != null)
                updateCallBack.onJumpt();
        }
        // Runs for every click on this listener, the skip view included.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public void onStart() {
        if (updateCallBack != null)
            updateCallBack.onStart();
        // Removing first avoids adding a view that already has a parent, which addView rejects. It
        // also places the panel last, on top of the container's other children. This needs
        // config() to have set container.
        container.removeView(this);
        container.addView(this, params);
        // Resets the percentage text to 0; the bar keeps whatever max and progress it had.
        ideUpdateTextProgressView.setText(String.format(getResources().getString(R.string.ideupdate_progress), 0));
    }

    @Override
    public void onPaused(final int code, final String msg) {
        Log.d(TAG, "pause code " + code + " msg " + msg);
        if (updateCallBack != null)
            updateCallBack.onPaused(code, msg);
        if (updateCallBack != null)
            updateCallBack.onPausePop(code, msg);
        // Code 2 gets ensure/cancel buttons and code 0 gets retry/cancel buttons; the handlers are
        // otherwise identical. Any other code only notifies the callback and shows no dialog.
        if (code == 2) {
            ideDialog.show(msg,
                    getResources().getString(R.string.ideupdate_ensure),
                    getResources().getString(R.string.ideupdate_cancel),
                    true,
                    v -> {
                        // The wrapper has already hidden the dialog by now. So when
                        // resumeAllowMetered returns false, the recursive onPaused repeats both
                        // callbacks and shows the same dialog again.
                        if (!UpdateManager.getInstance().resumeAllowMetered())
                            onPaused(code, msg);
                        if (updateCallBack != null)
                            updateCallBack.onPausePositive(code, msg);
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    },
                    v -> {
                        UpdateManager.getInstance().cancel();
                        if (updateCallBack != null)
                            updateCallBack.onPauseCancel(code, msg);
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    });
        } else if (code == 0) {
            ideDialog.show(msg,
                    getResources().getString(R.string.ideupdate_retry),
                    getResources().getString(R.string.ideupdate_cancel),
                    true,
                    v -> {
                        if (!UpdateManager.getInstance().resumeAllowMetered())
                            onPaused(code, msg);
                        if (updateCallBack != null)
                            updateCallBack.onPausePositive(code, msg);
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    },
                    v -> {
                        UpdateManager.getInstance().cancel();
                        if (updateCallBack != null)
                            updateCallBack.onPauseCancel(code, msg);
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    });
        }
    }

    @Override
    public void onWaited() {
        if (updateCallBack != null)
            updateCallBack.onWaited();
    }

    @Override
    public void onDownloading(int currentLength, int contentLength) {
        if (updateCallBack != null)
            updateCallBack.onDownloading(currentLength, contentLength);
        // Called on every progress tick. This closes error dialogs but not the skip confirmation,
        // whose hideEnable is false.
        ideDialog.hide();
        // The max is only reset when the reported length changes, not on every tick.
        if (ideUpdateProgressView.getMax() != contentLength)
            ideUpdateProgressView.setMax(contentLength);
        // A length of 0 or below would divide by zero, so the bar and text are left as they were.
        // The long multiply keeps large sizes from overflowing int: 512 of 2048 gives 51200/2048 =
        // 25, and 30,000,000 bytes times 100 would exceed int range.
        if (contentLength > 0) {
            ideUpdateProgressView.setProgress(currentLength);
            ideUpdateTextProgressView.setText(String.format(getResources().getString(R.string.ideupdate_progress), (int) (currentLength * 100L / contentLength)));
        }
    }

    @Override
    public void onDownloadSuccess() {
        if (updateCallBack != null)
            updateCallBack.onDownloadSuccess();
        ideDialog.hide();
        // Sets the text to 100 without touching the bar's progress.
        ideUpdateTextProgressView.setText(String.format(getResources().getString(R.string.ideupdate_progress), 100));
    }

    @Override
    public void onDownloadFailed(final int code, final String msg) {
        if (updateCallBack != null)
            updateCallBack.onDownloadFailed(code, msg);
        if (updateCallBack != null)
            updateCallBack.onFailPop(code, msg);
        ideDialog.show(getResources().getString(R.string.ideupdate_failed),
                getResources().getString(R.string.ideupdate_retry),
                getResources().getString(R.string.ideupdate_cancel),
                true,
                v -> {
                    // Retry here uses resume(), not resumeAllowMetered() as in onPaused.
                    UpdateManager.getInstance().resume();
                    if (updateCallBack != null)
                        updateCallBack.onFailPositive(code, msg);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                },
                v -> {
                    UpdateManager.getInstance().cancel();
                    if (updateCallBack != null)
                        updateCallBack.onFailCancel(code, msg);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });
    }

    @Override
    public void onCanceled() {
        if (updateCallBack != null)
            updateCallBack.onCanceled();
        // Removes the panel from the container set in config(); nothing here resets the progress
        // views.
        container.removeView(this);
    }

    @Override
    public void onUnzipComplete() {
        if (updateCallBack != null)
            updateCallBack.onUnzipComplete();
        container.removeView(this);
    }

    @Override
    public void onUnzipFailed() {
        if (updateCallBack != null)
            updateCallBack.onUnzipFailed();
        // Unlike onDownloadFailed, neither button here notifies updateCallBack of the user's
        // choice.
        ideDialog.show(getResources().getString(R.string.ideupdate_unzip),
                getResources().getString(R.string.ideupdate_retry),
                getResources().getString(R.string.ideupdate_cancel),
                true,
                v -> {
                    UpdateManager.getInstance().resume();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                },
                v -> {
                    UpdateManager.getInstance().cancel();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });
    }

    @Override
    public void onZipMd5Error() {
        if (updateCallBack != null)
            updateCallBack.onZipMd5Error();
        // Same retry/cancel handling as onUnzipFailed, using the md5 message text.
        ideDialog.show(getResources().getString(R.string.ideupdate_md5),
                getResources().getString(R.string.ideupdate_retry),
                getResources().getString(R.string.ideupdate_cancel),
                true,
                v -> {
                    UpdateManager.getInstance().resume();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                },
                v -> {
                    UpdateManager.getInstance().cancel();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });
    }

    @Override
    public void onRelease() {
        if (updateCallBack != null)
            updateCallBack.onRelease();
    }
}
