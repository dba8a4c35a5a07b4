package com.garvabex.videoplayer.player;

import android.content.Context;

import com.garvabex.media.player.BasePlayer;

/**
 * 播放器内核工厂，VideoView 通过它创建内核
 */
public abstract class PlayerFactory<P extends BasePlayer> {

    public abstract P createPlayer(Context context);
}
