/*
 * Extends the standard Jzvd player to adjust its views and to forward touch, poster click, start,
 * progress, completion and mobile-data prompt events to an optional PlayerCallback. Every source
 * goes through playProxiedUrl, which swaps http URLs for a proxy cache URL and uses
 * CustomMediaSystem in both branches. When l() runs, it notifies the callback, reapplies the view
 * setup, reloads the current source through playProxiedUrl and then calls D().
 */
package com.garvabex.parents.widget.video;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.garvabex.parents.utils.LogUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class HtMediaPlayer extends JzvdStd {

  /**
   * Optional; each forwarding site null-checks it, so events raised before setVideoCallback are
   * dropped.
   */
  private PlayerCallback videoCallback;
  private Context context;

  public HtMediaPlayer(Context context, AttributeSet attrs) {
    super(context, attrs);
    this.context = context;
  }

  public HtMediaPlayer(Context context) {
    super(context);
    this.context = context;
  }

  public interface PlayerCallback {
    void clickPosterImage(View v);

    void onPlayStart();

    void onProgress(int progress, int position, int duration);

    void onComplete();

    boolean onTouch(View v, MotionEvent event);

    void showWifiDialog();
  }


  /**
   * setupViews runs after super.a(context), so its view settings replace any that the superclass
   * applied.
   */
  @Override
  public void a(Context context) {
    super.a(context);

    setupViews();
  }

  private void setupViews() {

    this.m0.setScaleType(ImageView.ScaleType.FIT_CENTER);

    this.m.setVisibility(INVISIBLE);

    this.l.setVisibility(GONE);
    this.n.setVisibility(GONE);
    this.o.setVisibility(GONE);

    // With no callback the listener returns true, so p consumes every touch.
    p.setOnTouchListener(new OnTouchListener() {

      @Override
      public boolean onTouch(View v, MotionEvent event) {
        if (videoCallback != null) {
          return videoCallback.onTouch(v, event);
        }
        return true;
      }
    });

    ViewGroup.MarginLayoutParams mp = (ViewGroup.MarginLayoutParams) j0.getLayoutParams();

    // A bottom margin of -20 pixels places j0 20 px lower than its normal position.
    mp.bottomMargin = (-20);

    j0.setLayoutParams(mp);

    m0.setOnClickListener(new View.OnClickListener() {
      @Override
      @SensorsDataInstrumented
      public void onClick(View v) {
        if (videoCallback != null) {
          videoCallback.clickPosterImage(v);
        }

        // 使sensors插桩生效
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
      }
    });

  }

  /**
   * Does nothing while g is null.
   */
  public void setPlayerVolume(float leftVolume, float rightVolume) {
    if (g != null) {
      //1.0 正常声音
      //0.0 不会播放音频
      g.setVolume(leftVolume, rightVolume);
    }
  }

  public void setVideoCallback(PlayerCallback videoCallback) {
    this.videoCallback = videoCallback;
  }

  @Override
  public void m() {
    super.m();

    if (videoCallback != null) {
      videoCallback.onPlayStart();
    }
  }

  @Override
  public void s() {
    super.s();
  }

  @Override
  public void a(int progress, long position, long duration) {
    super.a(progress, position, duration);
    LogUtils.INSTANCE.e("position: " + progress + "  duration: " + duration);
    if (videoCallback != null) {
      // Position and duration are cast to int, so values above Integer.MAX_VALUE wrap.
      videoCallback.onProgress(progress, (int) position, (int) duration);
    }
  }

  public void playProxiedUrl(String url, String title, int screen) {
    // Any URL starting with "http", including https, is rewritten to the proxy URL; other sources
    // pass unchanged. A null url throws NullPointerException.
    if (url.startsWith("http")) {
      String proxyUrl =
          ProxyCacheManager.getInstance().getProxy().getProxyUrl(url);
      LogUtils.INSTANCE.e("proxy url proxyUrl  " + proxyUrl);
      super.a(proxyUrl, title, screen, CustomMediaSystem.class);
    } else {
      super.a(url, title, screen, CustomMediaSystem.class);
    }
  }

  @Override
  public void l() {
    if (videoCallback != null) {
      videoCallback.onComplete();
    }

    setupViews();
    // When b is 1, o() runs and the source reloads with screen 1; any other value runs super.l()
    // and reloads with screen 0.
    if (b == 1) {
      o();
      playProxiedUrl((String) c.c(), c.c, 1);
    } else {
      super.l();
      playProxiedUrl((String) c.c(), c.c, 0);
    }
    D();

    LogUtils.INSTANCE.e("@@play complete");
  }

  @Override
  public void D() {
    // When b is 1, Jzvd.a is called with this class and c, then t(); other values defer to the
    // superclass.
    if (b == 1) {
      Jzvd.a(context, HtMediaPlayer.class,
          c);
      t();
    } else {
      super.D();
    }
  }

  /**
   * 流量播放提示
   */
  @Override
  public void B() {
    // super.B() is not called, so without a callback the prompt has no effect.
    if (videoCallback != null) {
      videoCallback.showWifiDialog();
    }
  }

  @Override
  public void j0() {
    super.j0();
    LogUtils.INSTANCE.e("--updateStartImage");
    // k is hidden after super.j0(), so the superclass update cannot leave it showing.
    k.setVisibility(View.GONE);
  }

}
