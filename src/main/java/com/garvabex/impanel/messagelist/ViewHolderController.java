/*
 * Process-wide singleton that tracks voice message row views by adapter position so the last
 * played row can be reset when playback moves on. Holders register a play button, seek bar and
 * progress task with addView, the last played position is stored on its own, and
 * notifyLastItemStop looks that position up to restore the play icon and zero the seek bar.
 * release drops every registration, and replayVoice forwards to one listener, which must be set
 * before it is called.
 */
package com.garvabex.impanel.messagelist;

import android.widget.ImageView;
import android.widget.SeekBar;

import com.garvabex.impanel.R;

import java.util.HashMap;
import java.util.LinkedHashMap;

public class ViewHolderController {

    private static final ViewHolderController mInstance = new ViewHolderController();
    /**
     * Keyed by adapter position; an addView with a position already present replaces the earlier
     * entry.
     */
    private HashMap<Integer, VoiceViewBean> mData = new LinkedHashMap<>();
    /**
     * Starts at -1, which matches no entry added at a non-negative position, so notifyLastItemStop
     * then returns null.
     */
    private int mLastPlayPosition = -1;
    private ReplayVoiceListener mListener;

    private ViewHolderController() {

    }

    public static ViewHolderController getInstance() {
        return mInstance;
    }

    public void addView(int position, VoiceViewBean voiceViewBean) {
        mData.put(position, voiceViewBean);
    }

    /**
     * Only the position is stored; isSender is not kept.
     */
    public void setLastPlayPosition(int lastPlayPosition, boolean isSender) {
        mLastPlayPosition = lastPlayPosition;
    }

    public int getLastPlayPosition() {
        return mLastPlayPosition;
    }

    public void remove(int currentPlayPosition) {
        // mData is empty after release(), and this check lets remove() return quietly then.
        if (mData != null && mData.size() > 0) {
            mData.remove(currentPlayPosition);
        }
    }

    public void setReplayVoiceListener(ReplayVoiceListener listener) {
        this.mListener = listener;
    }

    public void replayVoice() {
        mListener.replayVoice();
    }

    public void release() {
        mData.clear();
        // A new map replaces the cleared one, so entries added after release go into a fresh map.
        mData = new LinkedHashMap<>();
    }

    /**
     * Returns the entry for the last played position, or null if none was added; an exception from
     * the view updates is printed and the entry is still returned.
     */
    public VoiceViewBean notifyLastItemStop() {
        VoiceViewBean voiceViewBean = mData.get(mLastPlayPosition);
        if (voiceViewBean != null){
            try {
                ImageView playPauseBtn = voiceViewBean.getPlayPauseBtn();
                playPauseBtn.setImageResource(R.mipmap.im_voice_play);
                voiceViewBean.getSeekBar().setProgress(0);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return voiceViewBean;
    }

    public static class VoiceViewBean {
        ImageView mPlayPauseBtn;
        SeekBar mSeekBar;
        public Runnable mProgressRunnable;

        public VoiceViewBean(ImageView playPauseBtn, SeekBar seekBar, Runnable progressRunnable) {
            this.mPlayPauseBtn = playPauseBtn;
            this.mSeekBar = seekBar;
            this.mProgressRunnable = progressRunnable;
        }

        public void setPlayPauseBtn(ImageView playPauseBtn) {
            this.mPlayPauseBtn = playPauseBtn;
        }

        public ImageView getPlayPauseBtn() {
            return mPlayPauseBtn;
        }


        public SeekBar getSeekBar() {
            return mSeekBar;
        }

        public void setSeekBar(SeekBar seekBar) {
            this.mSeekBar = seekBar;
        }

        public Runnable getProgressRunnable() {
            return mProgressRunnable;
        }

        public void setProgressRunnable(Runnable progressRunnable) {
            this.mProgressRunnable = progressRunnable;
        }
    }

    /**
     * Package-private, so only classes in this package can implement the callback that replayVoice
     * forwards to.
     */
    interface ReplayVoiceListener {
        void replayVoice();
    }
}
