/*
 * Polls the player's position on the main thread and passes it to a listener, rescheduling itself
 * only while the player is playing. start removes any pending poll before posting a delayed one,
 * so at most one poll is queued, and stop cancels it.
 */
package com.garvabex.media.manage;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.garvabex.media.callback.OnVideoProgressListener;
import com.garvabex.media.player.BasePlayer;

public class VideoProgressTimer extends Handler {

    private BasePlayer player;
    private OnVideoProgressListener listener;
    private final int PLAYER_PROGRESS = 234;

    public static final int MIN_UPDATE_INTERVAL_MS = 200;
    private static final int MAX_UPDATE_INTERVAL_MS = 1000;

    public VideoProgressTimer() {
        super(Looper.getMainLooper());
    }

    public void setPlayer(BasePlayer player) {
        this.player = player;
    }

    public void setListener(OnVideoProgressListener listener) {
        this.listener = listener;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // Drops the message when the player or the listener is missing, and polling then stays
        // stopped until start is called again.
        if (player == null || listener == null) return;
        if (msg.what == PLAYER_PROGRESS) {
            long cur = player.getCurrentPosition();
            listener.onProgressChanged(cur);

            if (player.isPlaying()) {
                start(getUpdateInterval());
            }
        }
    }


    private int getUpdateInterval() {
        if (player == null) return 0;
        // The interval shrinks as speed rises and is clamped to 200–1000 ms: speed 2 gives 500 ms,
        // speed 0.5 gives 2000 clamped to 1000, and speed 8 gives 125 raised to 200.
        final int defaultUpdateInterval = (int) (1000f / player.getSpeed());
        return Math.max(Math.min(defaultUpdateInterval, MAX_UPDATE_INTERVAL_MS), MIN_UPDATE_INTERVAL_MS);
    }


    public void start(long delay) {
        if (listener == null) return;
        removeMessages(PLAYER_PROGRESS);
        sendEmptyMessageDelayed(PLAYER_PROGRESS, delay);
    }

    public void stop() {
        removeMessages(PLAYER_PROGRESS);
    }
}
