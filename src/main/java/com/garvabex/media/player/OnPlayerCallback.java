/*
 * Receives events that IJKMediaPlayerManage forwards from the ijk player; the boolean results of
 * onNativeInvoke, onInfo and onError become the ijk listeners' return values.
 */
package com.garvabex.media.player;

import android.os.Bundle;

/**
 * 播放器回调
 *
 */
public interface OnPlayerCallback {
    void onPrepared();

    void onVideoSizeChanged(int width, int height, int sar_num, int sar_den);

    void onCompletion();

    boolean onNativeInvoke(int what, Bundle bundle);

    void onBufferingUpdate(int buffering);

    boolean onInfo(int what, int errorCode);

    boolean onError(int what, int errorCode);

    void onSeekComplete();

}
