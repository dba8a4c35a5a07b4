/*
 * Plays res/raw sounds through one shared SoundPool of up to 16 streams. On the first call for a
 * sound, playRaw reads the clip's length with a short-lived MediaPlayer, starts an asynchronous
 * load and records a SoundEntity. The sound itself starts later, in onLoadComplete. Later calls
 * for the same rawId play at once. doPlay posts the listener's onStart to the main thread, then
 * posts onComplete after the stored duration. The pool, the singleton and the entity list are
 * shared state; release tears them down, and the next getInstance builds them again.
 */
package com.garvabex.audioplayer;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import com.garvabex.audioplayer.audio.AudioMode;
import com.garvabex.audioplayer.audio.AudioPlayInterface;
import com.garvabex.audioplayer.audio.SoundPlayEventListener;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

/**
 * 本地音频播放器，使用SoundPool播放res/raw中的本地音频资源
 */
public class LocalAudioPlayer implements AudioPlayInterface<SoundPlayEventListener>, SoundPool.OnLoadCompleteListener {
    /**
     * Set only inside getInstance under the class lock, and cleared by release.
     */
    private static LocalAudioPlayer instance;
    /**
     * Static so that autoPause can reach it without an instance; it is null before the first
     * getInstance and after release.
     */
    private static SoundPool mSoundPool;
    private Context mContext;
    /**
     * Bound to the main looper, so the listener's onStart and onComplete always run on the main
     * thread.
     */
    private static Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Holds one entry per rawId, because playRaw adds an entry only when no existing entry
     * matches; every lookup is a linear scan.
     */
    private List<SoundEntity> data = new ArrayList<>();


    private LocalAudioPlayer(Context context) {
        mContext = context.getApplicationContext();
    }

    /**
     * 获取播放器单例实例，并设置Context，使用ApplicationContext防止内存泄漏
     */
    public static LocalAudioPlayer getInstance(Context context) {
        // Double-checked creation; the pool is built only together with the first instance, so
        // after release both are recreated here.
        if (instance == null) {
            synchronized (LocalAudioPlayer.class) {
                if (instance == null) {
                    instance = new LocalAudioPlayer(context);
                    if (mSoundPool == null) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                            AudioAttributes audioAttrib = new AudioAttributes.Builder()
                                    .setUsage(AudioAttributes.USAGE_MEDIA)
                                    .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                                    .build();
                            // Sixteen simultaneous streams, tagged as media/music on API 21 and
                            // above, and on the music stream with the legacy constructor below.
                            mSoundPool = new SoundPool.Builder()
                                    .setMaxStreams(16)
                                    .setAudioAttributes(audioAttrib)
                                    .build();
                        } else {
                            mSoundPool = new SoundPool(16, AudioManager.STREAM_MUSIC, 0);
                        }
                        // The singleton receives load results, which is how a first-time playRaw
                        // actually starts playing.
                        mSoundPool.setOnLoadCompleteListener(instance);
                    }
                }
            }
        }
        return instance;
    }

    @Override
    public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
        // Status 0 means the load succeeded; a failed load never plays, and its listener gets no
        // callback.
        if (status == 0) {
            doPlay(sampleId);
        }
    }

    private void doPlay(int sampleId) {
        ListIterator<SoundEntity> iterator = data.listIterator();
        while (iterator.hasNext()) {
            SoundEntity entity = iterator.next();
            if (entity.sampleId == sampleId) {
                // Plays at full volume, priority 1, no loop and normal rate. SoundPool returns 0
                // if no stream started, and pause depends on that. Each play overwrites the
                // previous streamId.
                entity.streamId = mSoundPool.play(sampleId, 1.0f, 1.0f, 1, 0, 1.0f);
                if (entity.listenerRef != null) {
                    SoundPlayEventListener listener = entity.listenerRef.get();
                    if (listener != null) {
                        // For example, duration 1500 gives onStart now and onComplete 1.5 s later.
                        // Duration 0 queues both at once, and onStart runs first because it was
                        // posted first.
                        handler.post(listener::onStart);
                        // 按音频时长延迟回调播放完成
                        handler.postDelayed(() -> {
                            listener.onComplete();
                            if (entity.listenerRef != null) {
                                entity.listenerRef.clear();
                                entity.listenerRef = null;
                            }
                        }, entity.duration);
                    }
                }
                // Each load yields its own sampleId, so the first match is the only one.
                break;
            }
        }
    }


    /**
     * 播放本地音频资源，这里只需要传入音频文件rawId即可，已加载过的资源直接播放
     *
     * @param rawId    音频资源文件Id
     * @param listener 播放监听器
     * @return 音频对应的SampleId
     */
    public int playRaw(int rawId, SoundPlayEventListener listener) {
        ListIterator<SoundEntity> iterator = data.listIterator();
        while (iterator.hasNext()) {
            SoundEntity entity = iterator.next();
            if (entity.rawId == rawId) {
                if (listener != null) {
                    entity.listenerRef = new WeakReference<>(listener);
                } else {
                    entity.listenerRef = null;
                }
                // The sample is already loaded (or loading), so this plays it directly instead of
                // waiting for onLoadComplete.
                doPlay(entity.sampleId);
                return entity.sampleId;
            }
        }
        // Blocks the caller while MediaPlayer prepares the resource, before the SoundPool load
        // starts.
        int duration = getMp3Duration(mContext, rawId);
        // load returns the id before the sample is ready. The entity must be in data by the time
        // onLoadComplete runs, or doPlay finds nothing to play.
        int sampleId = mSoundPool.load(mContext, rawId, 1);
        SoundEntity entity = new SoundEntity();
        entity.rawId = rawId;
        entity.sampleId = sampleId;
        if (listener != null) {
            entity.listenerRef = new WeakReference<>(listener);
        } else {
            entity.listenerRef = null;
        }
        entity.duration = duration;
        data.add(entity);
        return sampleId;
    }

    /**
     * 播放音频文件
     *
     * @param audioRes 音频文件
     * @param mode     播放方式
     * @param listener 播放事件监听器
     * @return 播放ID, 播放失败为-1， 音频文件播放为对应SampleId
     */
    @Override
    public int play(Object audioRes, AudioMode mode, SoundPlayEventListener listener) {
        // The mode is ignored; anything other than an Integer rawId returns -1 without playing.
        if (audioRes instanceof Integer) {
            return playRaw((int) audioRes, listener);
        }
        return -1;
    }

    private int getMp3Duration(Context context, int rawId) {
        try {
            // Builds an android.resource URI from the package name and the numeric resource id.
            Uri uri = Uri.parse("android.resource://" + context.getPackageName() + "/" + rawId);
            MediaPlayer player = new MediaPlayer();
            try {
                player.setDataSource(context, uri);
                player.setAudioStreamType(AudioManager.STREAM_MUSIC);
                // A synchronous prepare is used only to read the length in milliseconds; the
                // player is released in finally whether or not this succeeds.
                player.prepare();
                return player.getDuration();
            } finally {
                player.release();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Reached on IOException; a duration of 0 makes onComplete fire immediately after onStart.
        return 0;
    }

    /**
     * 暂停音频的播放，传入音频资源文件Id暂停对应音频，传null则暂停所有音频
     */
    @Override
    public void pause(Object audioRes) {
        if (audioRes == null) {
            autoPause();
        } else {
            if (audioRes instanceof Integer) {
                ListIterator<SoundEntity> iterator = data.listIterator();
                while (iterator.hasNext()) {
                    SoundEntity entity = iterator.next();
                    // Only the most recent stream of that rawId is paused, because each play
                    // overwrites streamId; a 0 streamId means nothing has played yet.
                    if (entity.rawId == (int) audioRes && entity.streamId != 0) {
                        mSoundPool.pause(entity.streamId);
                    }
                }
            }
        }
    }

    /**
     * Static so that NetAudioPlayer can silence all SoundPool streams when network audio starts,
     * even if no instance exists.
     */
    public static void autoPause() {
        if (mSoundPool != null) {
            mSoundPool.autoPause();
        }
    }

    /**
     * 释放SoundPool方法，并置入口类为空
     */
    @Override
    public void release() {
        // Calls on this object after release would find mSoundPool null; getInstance must be
        // called again.
        mSoundPool.release();
        mSoundPool = null;
        ListIterator<SoundEntity> iterator = data.listIterator();
        while (iterator.hasNext()) {
            SoundEntity entity = iterator.next();
            if (entity.listenerRef != null) {
                entity.listenerRef.clear();
                entity.listenerRef = null;
            }
        }
        data.clear();
        // Clearing the singleton makes the next getInstance create a new player and pool.
        instance = null;
    }

    /**
     * One loaded sound: its resource id, the SoundPool sample id, the latest stream id, a weakly
     * held listener and its length.
     */
    private static class SoundEntity {
        int rawId;
        int sampleId;
        /**
         * 0 until the first successful play.
         */
        int streamId;
        WeakReference<SoundPlayEventListener> listenerRef;
        /**
         * Clip length in milliseconds from getMp3Duration; it sets the delay before onComplete.
         */
        int duration = 0;
    }
}
