/*
 * Hold-to-talk recorder kept as one eager instance whose state carries across calls. startRecord
 * opens a MediaRecorder into a new cache file and posts a timeout on the main looper, and the two
 * gesture methods flip the cancel flag. stopRecord, called on release or by the timeout, tears
 * down the recorder and then deletes the file or delivers it. Only one recording runs at a time,
 * because startRecord returns early while recorder is set.
 */
package com.garvabex.impanel.audio;

import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.widget.Toast;

import com.garvabex.impanel.IMMsgSendListener;

import java.io.File;

import io.rong.imlib.model.Conversation;

/**
 * 按住说话的录音：MediaRecorder 录 AAC 到缓存目录，松手后把文件和时长（毫秒）交给
 * {@link IMMsgSendListener#onAudioMsgSend}；上滑取消则丢弃；到达最长时长自动结束。
 */
public class AudioRecordManager {

    private static final AudioRecordManager INSTANCE = new AudioRecordManager();

    private final Handler handler = new Handler(Looper.getMainLooper());
    private IMMsgSendListener imMsgSendListener;
    /**
     * In seconds: the timeout uses maxVoiceDuration * 1000L, so the default gives 60000 ms. A
     * change takes effect at the next startRecord.
     */
    private int maxVoiceDuration = 60;
    private MediaRecorder recorder;
    private File audioFile;
    private long startTime;
    private boolean cancel;
    private View rootView;

    /**
     * Posted on the main looper, so the automatic stop runs on the main thread.
     */
    private final Runnable timeoutRunnable = this::stopRecord;

    private AudioRecordManager() {
    }

    public static AudioRecordManager getInstance() {
        return INSTANCE;
    }

    public void setImMsgSendListener(IMMsgSendListener listener) {
        this.imMsgSendListener = listener;
    }

    /**
     * @param seconds 最长录音秒数
     */
    public void setMaxVoiceDuration(int seconds) {
        this.maxVoiceDuration = seconds;
    }

    public void startRecord(View rootView, Conversation.ConversationType conversationType, String targetId) {
        // A second press while recording is ignored.
        if (recorder != null) {
            return;
        }
        this.rootView = rootView;
        cancel = false;
        File dir = new File(rootView.getContext().getCacheDir(), "im_voice");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        // The file name is targetId, an underscore, the current time in milliseconds and .aac, all
        // in the im_voice cache folder.
        audioFile = new File(dir, targetId + "_" + System.currentTimeMillis() + ".aac");
        MediaRecorder mediaRecorder = new MediaRecorder();
        try {
            mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.AAC_ADTS);
            mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            mediaRecorder.setOutputFile(audioFile.getAbsolutePath());
            mediaRecorder.prepare();
            mediaRecorder.start();
        } catch (Exception e) {
            // On any setup failure the partial file is deleted and recorder stays null, so a later
            // stopRecord returns early.
            this.rootView = null;
            mediaRecorder.release();
            audioFile.delete();
            return;
        }
        recorder = mediaRecorder;
        // elapsedRealtime is monotonic, so the measured duration is not affected by wall-clock
        // changes.
        startTime = SystemClock.elapsedRealtime();
        handler.postDelayed(timeoutRunnable, maxVoiceDuration * 1000L);
    }

    /**
     * 手指上滑：松手后将丢弃本次录音
     */
    public void willCancelRecord() {
        cancel = true;
    }

    /**
     * 手指滑回：松手后发送
     */
    public void continueRecord() {
        cancel = false;
    }

    public void stopRecord() {
        // Removing the timeout first keeps a manual stop from being followed by a second,
        // automatic one; rootView is cleared even when nothing was recording.
        handler.removeCallbacks(timeoutRunnable);
        View view = rootView;
        rootView = null;
        MediaRecorder mediaRecorder = recorder;
        if (mediaRecorder == null) {
            return;
        }
        // Cleared before stop, so the next startRecord can begin even if stop throws.
        recorder = null;
        long duration = SystemClock.elapsedRealtime() - startTime;
        boolean ok = true;
        try {
            // MediaRecorder.stop throws a RuntimeException when no valid data was recorded, for
            // example on an immediate release, and that file is then discarded.
            mediaRecorder.stop();
        } catch (RuntimeException e) {
            ok = false;
        }
        mediaRecorder.release();
        if (cancel || !ok) {
            audioFile.delete();
            return;
        }
        // Recordings shorter than one second are discarded with a toast, so 800 ms is dropped
        // while 1000 ms or more is sent.
        if (duration < 1000) {
            audioFile.delete();
            if (view != null) {
                Toast.makeText(view.getContext(), "说话时间太短", Toast.LENGTH_SHORT).show();
            }
            return;
        }
        if (imMsgSendListener != null) {
            // The duration is passed in milliseconds, measured from start until this stopRecord
            // call began.
            imMsgSendListener.onAudioMsgSend(Uri.fromFile(audioFile), duration);
        }
    }
}
