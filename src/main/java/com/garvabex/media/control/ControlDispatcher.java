package com.garvabex.media.control;

import com.garvabex.media.player.IPlayer;

/**
 * 定制自己回退快进操作
 */
public interface ControlDispatcher {

    /**
     * Attempts to set the playWhenReady flag.
     *
     * @param player The player to which the operation should be dispatched.
     * @param playWhenReady The requested value of the playWhenReady flag.
     * @return True if the operation was dispatched. False if suppressed.
     */
    boolean dispatchSetPlayWhenReady(IPlayer player, boolean playWhenReady);

    /**
     * Attempts to seek to the specified position.
     *
     * @param player The player to which the operation should be dispatched.
     * @param positionMs The seek position.
     * @return True if the operation was dispatched. False if suppressed.
     */
    boolean dispatchSeekTo(IPlayer player, long positionMs);

    /**
     * Returns true if the rewind was dispatched, false if it was suppressed.
     */
    boolean dispatchRewind(IPlayer player);

    /**
     * Returns true if the fast forward was dispatched, false if it was suppressed.
     */
    boolean dispatchFastForward(IPlayer player);

    /** Returns whether the controller is able to dispatch rewind operations. */
    boolean isRewindEnabled();

    /** Returns whether the controller is able to dispatch fast forward operations. */
    boolean isFastForwardEnabled();

    /**
     * Same true/false contract as the other dispatch calls; no mode value is passed.
     */
    boolean dispatchSetRepeatMode(IPlayer player);

    /**
     * The reset flag is handed to the implementation; returns whether the stop was dispatched.
     */
    boolean dispatchStop(IPlayer player, boolean reset);

}
