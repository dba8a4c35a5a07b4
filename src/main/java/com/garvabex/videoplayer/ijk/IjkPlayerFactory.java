package com.garvabex.videoplayer.ijk;

import android.content.Context;

import com.garvabex.media.player.ijk.IJKPlayer;
import com.garvabex.videoplayer.player.PlayerFactory;

/**
 * 创建 ijkplayer 内核
 */
public class IjkPlayerFactory extends PlayerFactory<IJKPlayer> {

    public static IjkPlayerFactory create() {
        return new IjkPlayerFactory();
    }

    @Override
    public IJKPlayer createPlayer(Context context) {
        return new IJKPlayer();
    }
}
