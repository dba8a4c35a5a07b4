/*
 * Chat input panel that switches between voice, text and emoji modes and passes what the user
 * produces to an IMMsgSendListener. Holding the press-to-talk button drives AudioRecordManager
 * through one gesture: press to start, slide up to mark cancel, release to stop. The capture
 * button hands a Message bound to the static handler to an IMCaptureListener, which later sends an
 * image path back as MSG_CAPTURE. The listener is kept both statically and per instance. Attaching
 * a panel restores its own listener into the static slot and AudioRecordManager, and detaching
 * clears both only while they still hold it. Every click ends by hiding the soft keyboard.
 */
package com.garvabex.impanel;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.garvabex.audioplayer.LocalAudioPlayer;
import com.garvabex.data_track.aspect.HTAutoTrackHelper;
import com.garvabex.impanel.audio.AudioPlayManager;
import com.garvabex.impanel.audio.AudioRecordManager;
import com.garvabex.impanel.util.SoftKeyboardHelper;

import io.rong.imlib.IMLibExtensionModuleManager;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.HardwareResource;

/**
 * 输入框面板
 */
public class IMInput extends ConstraintLayout implements View.OnClickListener {
    /**
     * Message.what value that the handler treats as a finished capture, with the image path in
     * obj.
     */
    public static final int MSG_CAPTURE = 0;
    AppCompatImageView leftBoardBtn, voiceBtn, emojiBtn, rightBoardBtn, captureBtn;
    AppCompatEditText imInput;
    AppCompatTextView pressBtn;
    AppCompatTextView sendBtn;
    IMEmoji imEmoji;
    LinearLayout inputLayout;
    /**
     * Passed to startRecord as the target of the PRIVATE conversation that the voice message is
     * recorded for.
     */
    String mTargetId;
    private Context mAppContext;
    View.OnTouchListener onVoiceBtnTouchListener;
    IMCaptureListener imCaptureListener;
    /**
     * Static, so all IMInput instances share it; the most recent setImMsgSendListener call, or
     * re-attach of the instance that made it, wins everywhere. Detaching that instance clears it.
     */
    static IMMsgSendListener imMsgSendListener;
    /**
     * This instance's own listener, kept so that onAttachedToWindow can put it back into the
     * shared static slot after another panel has replaced it.
     */
    private IMMsgSendListener mOwnMsgSendListener;
    /**
     * True while the finger is slid far enough upward that releasing would cancel. Because of this
     * flag, each threshold crossing calls willCancelRecord or continueRecord only once.
     */
    private boolean mUpDirection;
    /**
     * Y of the ACTION_DOWN that started recording. Each move is measured against this point, not
     * against the previous move.
     */
    private float mLastTouchY;
    /**
     * Static handler bound to the looper of the thread that first initialises this class. It
     * forwards a capture's obj, via toString, to whichever listener holds the static slot when the
     * message arrives, and drops messages that have no obj or meet no listener.
     */
    private static Handler mHandler = new Handler(Looper.myLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == MSG_CAPTURE) {
                if (null != imMsgSendListener && null != msg.obj) {
                    imMsgSendListener.onImgMsgSend(msg.obj.toString());
                }
            }
        }
    };

    public void setOnVoiceBtnTouchListener(View.OnTouchListener onVoiceBtnTouchListener) {
        this.onVoiceBtnTouchListener = onVoiceBtnTouchListener;
    }

    /**
     * Sets the static slot, this instance's own copy and AudioRecordManager's listener together,
     * so text, image and voice messages all reach the same listener.
     */
    public void setImMsgSendListener(IMMsgSendListener imMsgSendListener) {
        this.imMsgSendListener = imMsgSendListener;
        mOwnMsgSendListener = imMsgSendListener;
        AudioRecordManager.getInstance().setImMsgSendListener(imMsgSendListener);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Only an instance that was given a listener reclaims the slots, so attaching a panel
        // without one leaves another panel's listener in place.
        if (mOwnMsgSendListener != null) {
            imMsgSendListener = mOwnMsgSendListener;
            AudioRecordManager.getInstance().setImMsgSendListener(mOwnMsgSendListener);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The identity check stops a detaching panel from clearing a listener that a later panel
        // installed.
        if (mOwnMsgSendListener != null && imMsgSendListener == mOwnMsgSendListener) {
            imMsgSendListener = null;
            AudioRecordManager.getInstance().setImMsgSendListener(null);
        }
    }

    public void setImCaptureListener(IMCaptureListener imCaptureListener) {
        this.imCaptureListener = imCaptureListener;
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // Runs when this view or an ancestor changes visibility; any state other than VISIBLE
        // closes the keyboard.
        if (visibility != VISIBLE) {
            SoftKeyboardHelper.INSTANCE.hideSoftKeyBoard(imInput, mAppContext);
        }
    }

    public IMInput(Context context) {
        this(context, null);
    }

    public IMInput(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IMInput(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mAppContext = context.getApplicationContext();
        initViews(context);
    }

    private void initViews(Context context) {
        View root = inflate(context, R.layout.im_panel_input, this);
        inputLayout = root.findViewById(R.id.input_lyt);
        leftBoardBtn = root.findViewById(R.id.leftBoardBtn);
        voiceBtn = root.findViewById(R.id.voiceBtn);
        emojiBtn = root.findViewById(R.id.emojiBtn);
        rightBoardBtn = root.findViewById(R.id.rightBoardBtn);
        captureBtn = root.findViewById(R.id.captureBtn);
        sendBtn = root.findViewById(R.id.sendBtn);
        imInput = root.findViewById(R.id.imEdit);
        pressBtn = root.findViewById(R.id.pressBtn);
        imEmoji = root.findViewById(R.id.imEmoji);
        imEmoji.setEditText(imInput);
        leftBoardBtn.setOnClickListener(this);
        voiceBtn.setOnClickListener(this);
        emojiBtn.setOnClickListener(this);
        rightBoardBtn.setOnClickListener(this);
        captureBtn.setOnClickListener(this);
        sendBtn.setOnClickListener(this);

        // The touch listener field is already set here, because instance field initializers run
        // after super() and before the rest of the constructor body.
        pressBtn.setOnTouchListener(mOnVoiceBtnTouchListener);
    }

    /**
     * Returns to voice mode: press-to-talk shown, text field hidden and emptied, emoji grid
     * closed. This is the same layout that a voiceBtn click produces.
     */
    public void reset() {
        leftBoardBtn.setVisibility(VISIBLE);
        voiceBtn.setVisibility(GONE);
        pressBtn.setVisibility(VISIBLE);
        imInput.setVisibility(GONE);
        emojiBtn.setVisibility(VISIBLE);
        rightBoardBtn.setVisibility(GONE);
        imInput.setText("");
        imEmoji.setVisibility(GONE);
    }

    private View.OnTouchListener mOnVoiceBtnTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {

            // The slide threshold is 30 dp converted to pixels, so at density 2 it is 60 px.
            float mOffsetLimit = 30 * mAppContext.getResources().getDisplayMetrics().density;
            String[] permissions = {Manifest.permission.RECORD_AUDIO};
            // Permission is checked on every event but requested only on ACTION_DOWN, with request
            // code 100. That down event is consumed without starting a recording.
            boolean hasPermissions = PermissionCheckUtil.checkPermissions(mAppContext, permissions);

            if (!hasPermissions && event.getAction() == MotionEvent.ACTION_DOWN) {
                PermissionCheckUtil.requestPermissions(Util.findActivity(getContext()), permissions, 100);
                return true;
            }

            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                if (AudioPlayManager.getInstance().isPlaying()) {
                    AudioPlayManager.getInstance().stopPlay();
                }

                // If either hardware request returns true, the occupied toast is shown. The down
                // event is then consumed without recording and without notifying the outer
                // listener.
                if (IMLibExtensionModuleManager.getInstance().onRequestHardwareResource(HardwareResource.ResourceType.VIDEO)
                        || IMLibExtensionModuleManager.getInstance().onRequestHardwareResource(HardwareResource.ResourceType.AUDIO)) {
                    Toast.makeText(mAppContext, mAppContext.getResources().getString(R.string.rc_voip_occupying), Toast.LENGTH_SHORT).show();
                    return true;
                }
                if (onVoiceBtnTouchListener != null) {
                    onVoiceBtnTouchListener.onTouch(v, event);
                }
                // A local broadcast with action ACTION_RSET goes out before recording starts.
                LocalBroadcastManager.getInstance(mAppContext).sendBroadcast(new Intent("ACTION_RSET"));
                AudioRecordManager.getInstance().setMaxVoiceDuration(58);
                AudioRecordManager.getInstance().startRecord(
                        v.getRootView(),
                        Conversation.ConversationType.PRIVATE,
                        mTargetId);
                mLastTouchY = event.getY();
                mUpDirection = false;
                LearningAssistBPUtil.imRecordStartClick();
            } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
                // Example with a 60 px threshold: a down at y=500 and a move to 430 give 500-430 =
                // 70 > 60, so the recording is marked for cancel. Moving back to 450 gives 450-500
                // = -50 > -60, so recording continues.
                if (mLastTouchY - event.getY() > mOffsetLimit && !mUpDirection) {
                    AudioRecordManager.getInstance().willCancelRecord();
                    mUpDirection = true;
                } else if (event.getY() - mLastTouchY > -mOffsetLimit && mUpDirection) {
                    AudioRecordManager.getInstance().continueRecord();
                    mUpDirection = false;
                }
            } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                // Release and system cancel both call stopRecord, then pass the same event on to
                // the outer listener.
                AudioRecordManager.getInstance().stopRecord();
                if (onVoiceBtnTouchListener != null) {
                    onVoiceBtnTouchListener.onTouch(v, event);
                }
            }
            // Every event is consumed, so the button keeps receiving the whole gesture after
            // ACTION_DOWN.
            return true;
        }
    };

    @Override
    public void onClick(View view) {
        final int id = view.getId();
        // leftBoardBtn and rightBoardBtn both switch to text mode: the text field and voiceBtn are
        // shown and the emoji grid is closed.
        if (id == R.id.leftBoardBtn) {
            leftBoardBtn.setVisibility(GONE);
            voiceBtn.setVisibility(VISIBLE);
            pressBtn.setVisibility(GONE);
            imInput.setVisibility(VISIBLE);
            rightBoardBtn.setVisibility(GONE);
            emojiBtn.setVisibility(VISIBLE);
            imEmoji.setVisibility(GONE);
            LearningAssistBPUtil.wordsClick();
        } else if (id == R.id.voiceBtn) {
            leftBoardBtn.setVisibility(VISIBLE);
            voiceBtn.setVisibility(GONE);
            pressBtn.setVisibility(VISIBLE);
            imInput.setVisibility(GONE);
            imEmoji.setVisibility(GONE);
            emojiBtn.setVisibility(VISIBLE);
            rightBoardBtn.setVisibility(GONE);
            LearningAssistBPUtil.imRecordClick();
        } else if (id == R.id.emojiBtn) {
            leftBoardBtn.setVisibility(GONE);
            voiceBtn.setVisibility(VISIBLE);
            pressBtn.setVisibility(GONE);
            imInput.setVisibility(VISIBLE);
            rightBoardBtn.setVisibility(VISIBLE);
            emojiBtn.setVisibility(GONE);
            imEmoji.setVisibility(VISIBLE);
            LearningAssistBPUtil.emojiClick();
        } else if (id == R.id.rightBoardBtn) {
            emojiBtn.setVisibility(VISIBLE);
            leftBoardBtn.setVisibility(GONE);
            voiceBtn.setVisibility(VISIBLE);
            pressBtn.setVisibility(GONE);
            imInput.setVisibility(VISIBLE);
            rightBoardBtn.setVisibility(GONE);
            imEmoji.setVisibility(GONE);
            LearningAssistBPUtil.wordsClick();
        } else if (id == R.id.captureBtn) {
            if (imCaptureListener != null) {
                // obtain(mHandler) makes the handler the message's target, so the capture side can
                // send the message back with the image path in obj.
                Message msg = Message.obtain(mHandler);
                msg.what = MSG_CAPTURE;
                imCaptureListener.invokeCaptureWithResultMsg(msg);
                LocalAudioPlayer.getInstance(mAppContext).playRaw(com.garvabex.audioplayer.R.raw.capture, null);
            }
        } else if (id == R.id.sendBtn) {
            // Send acts only in text or emoji mode; in voice mode the text field is hidden and the
            // click sends nothing.
            if (imInput.getVisibility() == VISIBLE) {
                // Whitespace-only input shows the empty toast. Otherwise the trimmed text is sent
                // and the field cleared, for example "  hi " becomes "hi", but only when a
                // listener is set.
                if (imInput.getText().toString().trim().length() == 0) {
                    Toast.makeText(mAppContext, getResources().getString(R.string.im_inupt_empty), Toast.LENGTH_LONG).show();
                } else {
                    String txt = imInput.getText().toString().trim();
                    if (imMsgSendListener != null && !TextUtils.isEmpty(txt)) {
                        imMsgSendListener.onTxtMsgSend(txt);
                        imInput.setText("");
                    }
                    imEmoji.setVisibility(GONE);
                }
            }
        }
        // Runs after every click, including capture clicks and ignored sends, and re-pushes the
        // current static listener to AudioRecordManager.
        SoftKeyboardHelper.INSTANCE.hideSoftKeyBoard(imInput, mAppContext);
        AudioRecordManager.getInstance().setImMsgSendListener(imMsgSendListener);

        HTAutoTrackHelper.trackViewOnClick(view);
    }
}
