/*
 * Receives the current playback position, which VideoProgressTimer polls while the player is
 * playing.
 */
package com.garvabex.media.callback;

public interface OnVideoProgressListener {

    void onProgressChanged(long position);

}
