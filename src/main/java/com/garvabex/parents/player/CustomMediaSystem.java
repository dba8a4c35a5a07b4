/*
 * Wraps the JZ media system so that pause, seekTo and start reach the superclass only while
 * mMediaHandler is non-null; otherwise each call is dropped.
 */
package com.garvabex.parents.player;

import android.media.MediaPlayer;

import cn.jzvd.JZMediaSystem;
import cn.jzvd.Jzvd;

public class CustomMediaSystem extends JZMediaSystem {

  public CustomMediaSystem(Jzvd jzvd) {
    super(jzvd);
  }

  @Override
  public void onPrepared(MediaPlayer mediaPlayer) {
    super.onPrepared(mediaPlayer);
  }

  /**
   * 仅在播放线程的 handler 存在时才转发
   */
  @Override
  public void pause() {
    if (mMediaHandler != null) {
      super.pause();
    }
  }

  @Override
  public void seekTo(long time) {
    // A seek requested while the handler is null is lost, not queued.
    if (mMediaHandler != null) {
      super.seekTo(time);
    }
  }

  @Override
  public void start() {
    if (mMediaHandler != null) {
      super.start();
    }
  }
}
