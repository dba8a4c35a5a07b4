/*
 * Queues audio from URLs or file paths for playback, and gives each queued item its own
 * MediaPlayer. play creates an InnerMessage and a player, places the message in messageVector
 * according to the AudioMode, and doPlay prepares it asynchronously. onPrepared then pauses
 * LocalAudioPlayer's sounds, seeks to any saved position and starts. The head of messageVector is
 * treated as the current item. Completion and errors release its player, remove it from both
 * collections and call loop, which resumes the first paused item or plays the new head. On a
 * low-level system error the URL is downloaded into app storage and played from there. Start and
 * queue drain are announced through local broadcasts.
 */
package com.garvabex.audioplayer;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.AsyncTask;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.garvabex.audioplayer.audio.AudioMode;
import com.garvabex.audioplayer.audio.AudioPlayEventWrapper;
import com.garvabex.audioplayer.audio.AudioPlayInterface;
import com.garvabex.audioplayer.audio.AudioState;
import com.garvabex.audioplayer.audio.MediaPlayEventListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.util.Iterator;
import java.util.ListIterator;
import java.util.Map;
import java.util.Vector;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 是的，这是一个采用MediaPlayer的播放器
 */
public class NetAudioPlayer implements AudioPlayInterface<MediaPlayEventListener> {
    /**
     * Local broadcast sent from onPrepared each time an item is about to start.
     */
    public static final String ACTION_NETAUDIO_PLAYING = "ACTION_PLAYING";
    /**
     * Local broadcast sent when the queue becomes empty after a completion or an error.
     */
    public static final String ACTION_NETAUDIO_COMPLETED = "ACTION_COMPLETED";
    private static final String TAG = NetAudioPlayer.class.getSimpleName();
    /**
     * Cached result of refreshPlaying. pause does not update it, so it can lag the real player
     * state until the next refresh.
     */
    public boolean playing = false;

    /**
     * InnerMessage does not override equals or hashCode, so keys match by identity and two plays
     * of the same URL get separate players.
     */
    private ConcurrentHashMap<InnerMessage, MediaPlayer> playerMap = new ConcurrentHashMap<>();
    /**
     * Play order, with index 0 treated as the current item; Vector synchronizes each single call
     * but not compound steps.
     */
    private Vector<InnerMessage> messageVector = new Vector<>();
    private static NetAudioPlayer instance;
    private Context mContext = null;

    NetAudioPlayer(Context context) {
        mContext = context.getApplicationContext();
    }

    public static NetAudioPlayer getInstance(Context context) {
        // Double-checked creation; release does not clear instance, so this keeps returning the
        // same object.
        if (instance == null) {
            synchronized (LocalAudioPlayer.class) {
                if (instance == null) {
                    instance = new NetAudioPlayer(context);
                }
            }
        }
        return instance;
    }

    public boolean isPlaying() {
        return playing;
    }

    /**
     * 刷新当前播放器播放状态
     */
    private void refreshPlaying() {
        // Becomes true if any player reports playing. isPlaying can throw for a player in a bad
        // state, and such players are skipped.
        for (MediaPlayer player : playerMap.values()) {
            try {
                if (player != null && player.isPlaying()) {
                    playing = true;
                    return;
                }
            } catch (Exception e) {
            }
        }
        playing = false;
    }

    /**
     * 是否存在待播放的音频，换言之，
     * 除了正在播放的音频之外，还有其他更多的音频需要播放。
     *
     * @return true或false
     */
    public boolean hasMoreToPlay() {
        int size = messageVector.size();
        // For example, a queue of 2 returns true, while 0 or 1 returns false.
        return size == 0 || size == 1 ? false : true;
    }

    /**
     * Common failure path: notify the caller, release the player, drop the queue head, broadcast
     * if the queue is now empty, and move on to the next item.
     */
    private void handleError(MediaPlayer mp, int what, int extra, MediaPlayEventListener callBack) {
        if (callBack != null) {
            callBack.onError(mp, what, extra);
        }
        mp.release();
        if (messageVector.size() > 0) {
            playerMap.remove(messageVector.remove(0));
        }
        if (messageVector.size() == 0) {
            LocalBroadcastManager.getInstance(mContext).sendBroadcast(new Intent(ACTION_NETAUDIO_COMPLETED));
        }
        refreshPlaying();
        loop();
    }

    /**
     * 初始化MediaPlayer
     *
     * @param message  待播放音频的数据
     * @param callBack 内部监听器回调，用于向外部传递事件
     * @return 已设置好监听器的MediaPlayer
     */
    private MediaPlayer initMediaPlayer(InnerMessage message, MediaPlayEventListener callBack) {
        // Each event is forwarded to callBack, which may be null, and then the queue bookkeeping
        // runs.
        AudioPlayEventWrapper wrapper = new AudioPlayEventWrapper() {
            @Override
            public void onBufferingUpdate(MediaPlayer mp, int percent) {
                super.onBufferingUpdate(mp, percent);
                if (callBack != null) {
                    callBack.onBufferingUpdate(mp, percent);
                }
            }

            @Override
            public void onCompletion(MediaPlayer mp) {
                super.onCompletion(mp);
                if (callBack != null) {
                    callBack.onCompletion(mp);
                }
                mp.release();
                // Removes index 0, treating the head as the item that just finished.
                if (messageVector.size() > 0) {
                    playerMap.remove(messageVector.remove(0));
                }
                if (messageVector.size() == 0) {
                    LocalBroadcastManager.getInstance(mContext).sendBroadcast(new Intent(ACTION_NETAUDIO_COMPLETED));
                }
                refreshPlaying();
                // Starts the next paused or queued item, unless something else is still playing.
                loop();
            }

            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                // 系统错误时尝试下载到本地后再播放
                if (extra == MediaPlayer.MEDIA_ERROR_SYSTEM) {
                    File audio = new File(message.url);
                    // The local copy is named after the URL's last path segment, so
                    // ".../media/song.mp3" becomes song.mp3 in the app files directory.
                    File localFile = new File(mContext.getFilesDir(), audio.getName());
                    boolean canPlayLocal = false;
                    ListIterator<InnerMessage> iterator = messageVector.listIterator();
                    while (iterator.hasNext()) {
                        InnerMessage nextMsg = iterator.next();
                        // If any queued item already points at the local copy, no new fallback is
                        // tried and the error goes the normal route, so a failing local file
                        // cannot start the retry again.
                        if (nextMsg.url.equals(localFile.getAbsolutePath())) {
                            canPlayLocal = true;
                            break;
                        }
                    }
                    if (canPlayLocal) {
                        handleError(mp, what, extra, callBack);
                        return true;
                    }
                    // The failed player is removed first, so the local copy replaces it rather
                    // than queuing behind it.
                    mp.release();
                    if (messageVector.size() > 0) {
                        playerMap.remove(messageVector.remove(0));
                    }
                    if (localFile.exists()) {
                        // PLAY_PAUSE_CURRENT pauses the others and puts the local copy at the
                        // head; it starts from position 0 because play creates a fresh message.
                        play(localFile.getAbsolutePath(), AudioMode.PLAY_PAUSE_CURRENT, callBack);
                    } else {
                        // doInBackground runs off the main thread; onPostExecute runs on the main
                        // thread and decides between retrying and failing.
                        new AsyncTask() {
                            @Override
                            protected Object doInBackground(Object[] objects) {
                                InputStream inputStream = null;
                                FileOutputStream fos = null;
                                try {
                                    localFile.createNewFile();
                                    URL url = new URL(message.url);
                                    inputStream = url.openStream();
                                    fos = new FileOutputStream(localFile);
                                    byte[] buffer = new byte[1024];
                                    int len = 0;
                                    // Copies the stream in 1 KB chunks until read returns -1 at
                                    // the end.
                                    while ((len = inputStream.read(buffer)) > 0) {
                                        fos.write(buffer, 0, len);
                                    }
                                    inputStream.close();
                                    fos.close();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    // Deletes the partial file, so a later error will not see it
                                    // through exists() and take it for a finished download.
                                    localFile.delete();
                                    return null;
                                } finally {
                                    try {
                                        if (inputStream != null) inputStream.close();
                                    } catch (Exception ignored) {
                                    }
                                    try {
                                        if (fos != null) fos.close();
                                    } catch (Exception ignored) {
                                    }
                                }
                                return localFile;
                            }

                            @Override
                            protected void onPostExecute(Object o) {
                                super.onPostExecute(o);
                                // A null result means the download failed; o is the file only on
                                // success.
                                if (o == null) {
                                    // The failed head was already released and removed above.
                                    if (callBack != null) {
                                        // mp has already been released, so the callback must not
                                        // call playback methods on it.
                                        callBack.onError(mp, what, extra);
                                    }
                                    if (messageVector.size() == 0) {
                                        LocalBroadcastManager.getInstance(mContext).sendBroadcast(new Intent(ACTION_NETAUDIO_COMPLETED));
                                    }
                                    refreshPlaying();
                                    loop();
                                    return;
                                }
                                play(localFile.getAbsolutePath(), AudioMode.PLAY_PAUSE_CURRENT, callBack);
                            }
                        }.execute();
                    }
                    // Returning true marks the error as handled, so MediaPlayer does not also call
                    // onCompletion for this player.
                    return true;
                }
                handleError(mp, what, extra, callBack);
                return true;
            }

            @Override
            public boolean onInfo(MediaPlayer mp, int what, int extra) {
                if (callBack != null) {
                    callBack.onInfo(mp, what, extra);
                }
                return super.onInfo(mp, what, extra);
            }

            @Override
            public void onPrepared(MediaPlayer mp) {
                super.onPrepared(mp);
                if (callBack != null) {
                    callBack.onPrepared(mp);
                }
                // Sent before start, even if seeking or starting later throws.
                LocalBroadcastManager.getInstance(mContext).sendBroadcast(new Intent(ACTION_NETAUDIO_PLAYING));
                try {
                    // Pauses every SoundPool stream of LocalAudioPlayer while network audio plays.
                    LocalAudioPlayer.autoPause();
                    if (message.position > 0) {
                        // A position above 0 was saved by pause, which resumes the item from
                        // there; new messages start at 0.
                        mp.seekTo(message.position);
                    }
                    mp.start();
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    // Runs in finally so that playing reflects the outcome even when start throws.
                    refreshPlaying();
                }
            }
        };
        // Every event goes to the same wrapper; the player gets no data source until doPlay.
        MediaPlayer player = new MediaPlayer();
        player.setAudioStreamType(AudioManager.STREAM_MUSIC);
        player.setOnErrorListener(wrapper);
        player.setOnInfoListener(wrapper);
        player.setOnCompletionListener(wrapper);
        player.setOnPreparedListener(wrapper);
        player.setOnBufferingUpdateListener(wrapper);
        return player;
    }

    /**
     * 循环，检查是否有待播放音频，并开启播放
     */
    private void loop() {
        // Nothing new starts while any player is playing.
        if (playing)
            return;
        if (messageVector.size() > 0) {
            InnerMessage next = messageVector.get(0);
            // Paused items take priority. After PLAY_PAUSE_CURRENT puts B ahead of a paused A, B's
            // completion removes B, and A, now the first PAUSE entry, resumes from its saved
            // position.
            for (int i = 0; i < messageVector.size(); i++) {
                if (messageVector.get(i).state == AudioState.PAUSE) {
                    next = messageVector.get(i);
                    break;
                }
            }
            if (next != null) {
                doPlay(next);
            } else {
                release();
            }
            return;
        }
    }

    private void doPlay(InnerMessage message) {
        if (message != null) {
            try {
                // Marked PLAYING before preparing, so loop will not pick this item again as a
                // paused one.
                message.state = AudioState.PLAYING;
                MediaPlayer player = playerMap.get(message);
                // reset returns even a paused player to the idle state, so a resumed item is
                // prepared again from scratch and relies on onPrepared's seek.
                player.reset();
                player.setDataSource(message.url);
                player.prepareAsync();
            } catch (Exception e) {
                // Failures here are only printed; the item stays queued and no listener callback
                // fires.
                e.printStackTrace();
            }
        }
    }

    /**
     * 播放在线音频
     *
     * @param audioRes 音频url地址
     * @param mode     播放模式
     * @param listener 播放监听器
     * @return 目前没有作用
     */
    @Override
    public int play(Object audioRes, AudioMode mode, MediaPlayEventListener listener) {
        // Serializes play calls with each other; the player callbacks do not take this lock.
        synchronized (this) {
            try {
                // Any object works through toString. A null audioRes throws, the exception is
                // caught below, and nothing is queued.
                String url = audioRes.toString();
                InnerMessage _message = new InnerMessage(url, mode, AudioState.IDLE, 0);
                MediaPlayer player = initMediaPlayer(_message, listener);
                playerMap.put(_message, player);
                // Refreshed so that the mode switch below sees whether anything is actually
                // playing.
                refreshPlaying();
                switch (mode) {
                    case PLAY_AFTER_CURRENT:
                        if (playing) { //如果此时正在播放，则排在当前音频之后
                            // Inserted just behind the current head, so it plays when the head
                            // finishes, unless a paused item is found first.
                            messageVector.add(1, _message);
                        } else { //如果当前没有播放任何音频，则正常开始播放
                            messageVector.add(0, _message);
                            doPlay(_message);
                        }
                        break;
                    case PLAY_OVER_CURRENT:
                        // pause does not refresh playing, so the check below still reflects the
                        // state from before this pause.
                        pause(null);
                        //如果当前正在播放，移除并释放当前音频
                        if (playing) {
                            // The interrupted head is dropped for good, while any other paused
                            // items stay queued.
                            InnerMessage message = messageVector.remove(0);
                            MediaPlayer _player = playerMap.get(message);
                            if (_player != null) {
                                _player.release();
                                playerMap.remove(message);
                            }
                        }
                        messageVector.add(0, _message);
                        doPlay(_message);
                        break;
                    case PLAY_PAUSE_CURRENT:
                        // The current item keeps its saved position and is resumed by loop after
                        // the new item finishes.
                        pause(null);
                        messageVector.add(0, _message);
                        doPlay(_message);
                        break;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Always 0, whichever branch ran.
        return 0;
    }

    /**
     * 暂停在线音频的播放，传入音频url地址暂停对应音频，传null则暂停所有音频
     */
    @Override
    public void pause(Object audioRes) {
        //如果audioRes为空，则逐一暂停所有音频，并标记状态
        if (audioRes == null) {
            Iterator<Map.Entry<InnerMessage, MediaPlayer>> iterator = playerMap.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry<InnerMessage, MediaPlayer> entry = iterator.next();
                if (entry.getValue() != null) {
                    try {
                        // pause throws IllegalStateException in states such as idle or still
                        // preparing, and that is ignored; the item is still marked paused.
                        entry.getValue().pause();
                    } catch (Exception e) {
                    }
                    //标记该音频状态为暂停状态
                    entry.getKey().state = AudioState.PAUSE;
                    // Saves the position in milliseconds for the seek when the item resumes.
                    entry.getKey().position = entry.getValue().getCurrentPosition();
                }
            }
        } else {
            String url = audioRes.toString();
            //逐个检查正在播放中的音频
            Iterator<Map.Entry<InnerMessage, MediaPlayer>> iterator = playerMap.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry<InnerMessage, MediaPlayer> entry = iterator.next();
                // Matches every entry whose URL is equal, so duplicates of one URL all pause.
                if (entry.getKey().url.equals(url)) {
                    // The item is marked paused even when it has no player, so loop will prefer
                    // it.
                    entry.getKey().state = AudioState.PAUSE;
                    if (entry.getValue() != null) {
                        try {
                            entry.getValue().pause();
                        }catch (Exception e){}
                        entry.getKey().position = entry.getValue().getCurrentPosition();
                    }
                }
            }
        }
    }


    /**
     * 停止所有音频的播放，并清空播放器播放队列
     */
    @Override
    public void release() {
        Iterator<Map.Entry<InnerMessage, MediaPlayer>> iterator = playerMap.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<InnerMessage, MediaPlayer> entry = iterator.next();
            if (entry.getValue() != null) {
                MediaPlayer player = entry.getValue();
                player.release();
            }
        }
        // Both collections are emptied, but playing and the singleton instance are left as they
        // are.
        playerMap.clear();
        messageVector.clear();
    }

    /**
     * One queued request: its source, the mode it was queued with, its playback state, and the
     * resume offset in milliseconds.
     */
    private static final class InnerMessage {
        private String url;
        private AudioMode mode;
        private AudioState state;
        private int position;

        public InnerMessage(String url, AudioMode mode, AudioState state, int position) {
            this.url = url;
            this.mode = mode;
            this.state = state;
            this.position = position;
        }
    }
}
