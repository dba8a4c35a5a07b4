package com.garvabex.media.control;

import com.garvabex.media.player.BasePlayer;
import com.garvabex.media.player.IPlayer;

/**
 * 定制自己回退快进操作
 */
public class DefaultControlDispatcher implements ControlDispatcher {

    /** The default fast forward increment, in milliseconds. */
    public static final int DEFAULT_FAST_FORWARD_MS = 15000;
    /** The default rewind increment, in milliseconds. */
    public static final int DEFAULT_REWIND_MS = 5000;

    private static final int MAX_POSITION_FOR_SEEK_TO_PREVIOUS = 3000;

    private long fastForwardIncrementMs;
    private long rewindIncrementMs;

    /** Creates a new instance with {@link #DEFAULT_FAST_FORWARD_MS} and {@link #DEFAULT_REWIND_MS}. */
    public DefaultControlDispatcher() {
        this(DEFAULT_FAST_FORWARD_MS, DEFAULT_REWIND_MS);
    }

    /**
     * Creates a new instance with the given fast forward and rewind increments.
     *
     * @param fastForwardIncrementMs The fast forward increment, in milliseconds.
     * @param rewindIncrementMs The rewind increment, in milliseconds.
     */
    public DefaultControlDispatcher(long fastForwardIncrementMs, long rewindIncrementMs) {
        this.fastForwardIncrementMs = fastForwardIncrementMs;
        this.rewindIncrementMs = rewindIncrementMs;
    }

    @Override
    public boolean dispatchRewind(IPlayer player) {
        if (isRewindEnabled() && player instanceof BasePlayer) {
            seekToOffset((BasePlayer) player, -rewindIncrementMs);
            return true;
        }
        return false;
    }

    @Override
    public boolean dispatchFastForward(IPlayer player) {
        if (isFastForwardEnabled() && player instanceof BasePlayer) {
            seekToOffset((BasePlayer) player, fastForwardIncrementMs);
            return true;
        }
        return false;
    }

    @Override
    public boolean isRewindEnabled() {
        // Zero or a negative increment counts as disabled, so passing 0 to the constructor turns
        // rewind off.
        return rewindIncrementMs > 0;
    }

    @Override
    public boolean isFastForwardEnabled() {
        // Same rule as rewind: the fast forward increment must be above zero.
        return fastForwardIncrementMs > 0;
    }

    /** Returns the rewind increment in milliseconds. */
    public long getRewindIncrementMs() {
        return rewindIncrementMs;
    }

    /** Returns the fast forward increment in milliseconds. */
    public long getFastForwardIncrementMs() {
        return fastForwardIncrementMs;
    }

    /**
     * @deprecated The rewind increment should be specified when creating the instance.
     */
    @Deprecated
    public void setRewindIncrementMs(long rewindIncrementMs) {
        this.rewindIncrementMs = rewindIncrementMs;
    }

    /**
     * @deprecated The fast forward increment should be specified when creating the instance.
     */
    @Deprecated
    public void setFastForwardIncrementMs(long fastForwardIncrementMs) {
        this.fastForwardIncrementMs = fastForwardIncrementMs;
    }

    /**
     * Moves by offsetMs from the current position, kept inside 0..duration. Example: at 3000 ms
     * with offset -5000 the target is -2000, sent as 0; at 58000 of 60000 with +15000 it is 73000,
     * sent as 60000.
     */
    private static void seekToOffset(BasePlayer player, long offsetMs) {
        long positionMs = player.getCurrentPosition() + offsetMs;
        long durationMs = player.getDuration();

        positionMs = Math.min(positionMs, durationMs);
        // Applied after the duration cap, so a negative duration still ends in a seek to 0.
        positionMs = Math.max(positionMs, 0);
        player.seekTo(positionMs);
    }

    @Override
    public boolean dispatchSeekTo(IPlayer player, long positionMs) {
        return true;
    }

    @Override
    public boolean dispatchSetPlayWhenReady(IPlayer player, boolean playWhenReady) {
        return true;
    }

    @Override
    public boolean dispatchSetRepeatMode(IPlayer player) {
        return true;
    }

    @Override
    public boolean dispatchStop(IPlayer player, boolean reset) {
        return true;
    }
}
