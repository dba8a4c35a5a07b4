/*
 * Test screen that builds three buttons in code, each starting a different remote track through
 * NetAudioPlayer under one AudioMode, so the three overlap rules can be tried by tapping in turn.
 * Every button passes a MediaPlayEventListener that only logs the name of each callback under TAG,
 * and then reports the click to HTAutoTrackHelper. The player is fetched again on each click with
 * the application context, and no state is kept in the activity between taps.
 */
package com.garvabex.audioplayer.audio;

import android.app.Activity;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import com.garvabex.audioplayer.NetAudioPlayer;
import com.garvabex.data_track.aspect.HTAutoTrackHelper;

/**
 * 仅用于测试音频播放器的测试页面
 */
public class AudioTestActivity extends Activity {

    /**
     * Log tag read by every anonymous listener below; as an instance field, the inner classes
     * reach it through the enclosing activity.
     */
    String TAG = "AudioTestActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // One track per button, so each mode plays a different source and the logs can be told
        // apart only by order.
        final String mp3 = "http://img02.tuke88.com/newpreview_music/09/00/27/5c8912bde599124888.mp3";
        final String mp3_1 = "http://img02.tuke88.com/newpreview_music/09/00/02/5c88f57a6d75229303.mp3";
        final String mp3_2 = "http://img02.tuke88.com/newpreview_music/09/00/05/5c88f8f8d5e6c71600.mp3";

        // The root layout is built in code rather than inflated, stacking the buttons vertically.
        LinearLayout linearLayout = new LinearLayout(this);
        linearLayout.setOrientation(LinearLayout.VERTICAL);


        Button btn1 = new Button(this);
        btn1.setText("PLAY_AFTER_CURRENT");
        // Requests mp3 with PLAY_AFTER_CURRENT; how an already playing track is handled is decided
        // inside NetAudioPlayer, not here.
        btn1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passing the application context keeps this activity itself out of the player's
                // hands.
                NetAudioPlayer player = NetAudioPlayer.getInstance(getApplicationContext());
                player.play(mp3, AudioMode.PLAY_AFTER_CURRENT, new MediaPlayEventListener() {

                    // Each callback logs only its own name; the percent, what and extra values are
                    // not recorded.
                    @Override
                    public void onBufferingUpdate(MediaPlayer mp, int percent) {
                        Log.d(TAG, "onBufferingUpdate");
                    }

                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        Log.d(TAG, "onCompletion");
                    }

                    // Returning false reports the error to MediaPlayer as not handled by this
                    // listener.
                    @Override
                    public boolean onError(MediaPlayer mp, int what, int extra) {
                        Log.d(TAG, "onError");
                        return false;
                    }

                    // Returning false likewise marks the info event as not handled.
                    @Override
                    public boolean onInfo(MediaPlayer mp, int what, int extra) {
                        Log.d(TAG, "onInfo");
                        return false;
                    }

                    @Override
                    public void onPrepared(MediaPlayer mp) {
                        Log.d(TAG, "onPrepared");
                    }
                });
                // Tracking runs after play is requested; the int returned by play is ignored here.
                HTAutoTrackHelper.trackViewOnClick(v);
            }
        });
        linearLayout.addView(btn1);

        Button btn2 = new Button(this);
        btn2.setText("PLAY_PAUSE_CURRENT");
        // Same listener shape as the first button, but mp3_1 under PLAY_PAUSE_CURRENT.
        btn2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NetAudioPlayer player = NetAudioPlayer.getInstance(getApplicationContext());
                player.play(mp3_1, AudioMode.PLAY_PAUSE_CURRENT,new MediaPlayEventListener() {

                    @Override
                    public void onBufferingUpdate(MediaPlayer mp, int percent) {
                        Log.d(TAG, "onBufferingUpdate");
                    }

                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        Log.d(TAG, "onCompletion");
                    }

                    @Override
                    public boolean onError(MediaPlayer mp, int what, int extra) {
                        Log.d(TAG, "onError");
                        return false;
                    }

                    @Override
                    public boolean onInfo(MediaPlayer mp, int what, int extra) {
                        Log.d(TAG, "onInfo");
                        return false;
                    }

                    @Override
                    public void onPrepared(MediaPlayer mp) {
                        Log.d(TAG, "onPrepared");
                    }
                });
                HTAutoTrackHelper.trackViewOnClick(v);
            }
        });
        linearLayout.addView(btn2);

        Button btn3 = new Button(this);
        btn3.setText("PLAY_OVER_CURRENT");
        // Third variant: mp3_2 under PLAY_OVER_CURRENT, with the same logging listener.
        btn3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NetAudioPlayer player = NetAudioPlayer.getInstance(getApplicationContext());
                player.play(mp3_2, AudioMode.PLAY_OVER_CURRENT,new MediaPlayEventListener() {

                    @Override
                    public void onBufferingUpdate(MediaPlayer mp, int percent) {
                        Log.d(TAG, "onBufferingUpdate");
                    }

                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        Log.d(TAG, "onCompletion");
                    }

                    @Override
                    public boolean onError(MediaPlayer mp, int what, int extra) {
                        Log.d(TAG, "onError");
                        return false;
                    }

                    @Override
                    public boolean onInfo(MediaPlayer mp, int what, int extra) {
                        Log.d(TAG, "onInfo");
                        return false;
                    }

                    @Override
                    public void onPrepared(MediaPlayer mp) {
                        Log.d(TAG, "onPrepared");
                    }
                });
                HTAutoTrackHelper.trackViewOnClick(v);
            }
        });
        linearLayout.addView(btn3);

        // Buttons added without params take LinearLayout's vertical defaults, full width and
        // wrap-content height, inside a root that fills the window.
        setContentView(linearLayout, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }
}
