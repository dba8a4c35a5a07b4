/*
 * Downloads an audio file from a URL into a directory in the background, reusing an existing
 * non-empty file of the same name, then points the player at the result and prepares it. Data goes
 * to a temporary file that is renamed only after the whole stream is read, so a partial download
 * never counts as cached.
 */
package com.garvabex.media.audio;

import android.os.AsyncTask;

import com.garvabex.media.PLog;
import com.garvabex.media.player.BasePlayer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 下载.amr音频到本地目录，完成后交给播放器播放本地文件
 */
class DownloadAMRTask extends AsyncTask<String, Void, String> {

    private final String dir;
    private final BasePlayer player;
    private String url;

    DownloadAMRTask(String dir, BasePlayer player) {
        this.dir = dir;
        this.player = player;
    }

    @Override
    protected String doInBackground(String... params) {
        url = params[0];
        File folder = new File(dir);
        if (!folder.exists() && !folder.mkdirs()) {
            return null;
        }
        // The name is the last path segment without its query, so a URL ending in /a/b.amr?t=1
        // yields b.amr and URLs differing only in query share one file.
        String name = url.substring(url.lastIndexOf('/') + 1);
        int query = name.indexOf('?');
        if (query >= 0) {
            name = name.substring(0, query);
        }
        File file = new File(folder, name);
        // An empty file is not treated as a cache hit and is downloaded again.
        if (file.exists() && file.length() > 0) {
            return file.getAbsolutePath();
        }
        File temp = new File(folder, name + ".tmp");
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            // Connect and read each time out after 10 seconds, and the exception is handled below.
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            try (InputStream in = connection.getInputStream();
                 OutputStream out = new FileOutputStream(temp)) {
                byte[] buffer = new byte[8192];
                int len;
                while ((len = in.read(buffer)) != -1) {
                    if (isCancelled()) {
                        return null;
                    }
                    out.write(buffer, 0, len);
                }
            }
            // A failed rename returns null, which makes onPostExecute fall back to the remote URL.
            if (!temp.renameTo(file)) {
                return null;
            }
            return file.getAbsolutePath();
        } catch (Exception e) {
            PLog.e("下载amr失败:" + e.getMessage());
            temp.delete();
            return null;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    @Override
    protected void onPostExecute(String path) {
        if (isCancelled()) {
            return;
        }
        // 下载失败时直接交给播放器加载原地址，由播放器报告错误
        player.setVideoSource(path != null ? path : url);
        player.prepare();
    }
}
