/*
 * Receives the newly chosen VideoTrackInfo each time VideoQualityManage.selectVideoQuality
 * switches to a different track.
 */
package com.garvabex.media.callback;

import com.garvabex.media.data.VideoTrackInfo;

public interface OnQualityChangedListener {

    /**
     * 视频清晰度变化
     * @param videoQuality
     */
    void onChanged(VideoTrackInfo videoQuality);

}
