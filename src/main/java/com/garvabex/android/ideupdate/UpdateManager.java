/*
 * Downloads a zip with OkHttp on a background thread, checks its MD5 when one is given, and
 * extracts it, posting every stage to an UpdatePanel on the main thread. One shared instance holds
 * the current update: start stores the inputs and calls download, and resume and
 * resumeAllowMetered call download again with them. download pauses when there is no network or
 * the network is metered and not allowed; otherwise it swaps in a new Call and runs runDownload,
 * which hands a good file to unzip.
 */
package com.garvabex.android.ideupdate;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * IDE 资源包更新：下载 zip（计费网络时先暂停等待允许），校验 md5，解压到目标目录。
 * 各阶段事件在主线程交给 {@link UpdatePanel}。
 */
public class UpdateManager {

    /**
     * Created lazily with double-checked locking; volatile publishes the fully built object to
     * other threads.
     */
    private static volatile UpdateManager instance;

    private final OkHttpClient client = new OkHttpClient();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private Context context;
    private UpdatePanel panel;
    private String url;
    private String md5;
    private File zipFile;
    private File unzipDir;
    /**
     * Reset by each start(), so every update asks again before it uses a metered network.
     */
    private boolean allowMetered;
    /**
     * The Call of the latest download; a thread whose Call no longer matches this one knows it was
     * superseded.
     */
    private volatile Call call;
    /**
     * Set by cancel() and read on the download thread, hence volatile.
     */
    private volatile boolean canceled;

    private UpdateManager() {
    }

    public static UpdateManager getInstance() {
        if (instance == null) {
            synchronized (UpdateManager.class) {
                if (instance == null) {
                    instance = new UpdateManager();
                }
            }
        }
        return instance;
    }

    /**
     * 开始更新
     *
     * @param url      zip 地址
     * @param md5      zip 的 md5，为空时不校验
     * @param zipFile  下载保存的文件
     * @param unzipDir 解压目录
     */
    public void start(Context context, UpdatePanel panel, String url, String md5, File zipFile, File unzipDir) {
        // The application context keeps the shared instance from holding an Activity.
        this.context = context.getApplicationContext();
        this.panel = panel;
        this.url = url;
        this.md5 = md5;
        this.zipFile = zipFile;
        this.unzipDir = unzipDir;
        this.allowMetered = false;
        post(() -> panel.onStart());
        download();
    }

    /**
     * 取消更新
     */
    public void cancel() {
        // The flag ends the copy loop at its next chunk; cancelling the Call makes a blocked read
        // throw, and the catch then ignores it.
        canceled = true;
        Call current = call;
        if (current != null) {
            current.cancel();
        }
        post(() -> {
            if (panel != null) {
                panel.onCanceled();
                panel.onRelease();
            }
        });
    }

    /**
     * 暂停或失败后重新开始
     */
    public void resume() {
        if (url == null) {
            return;
        }
        download();
    }

    /**
     * 允许计费网络后继续下载
     *
     * @return false:当前没有可继续的更新
     */
    public boolean resumeAllowMetered() {
        // Set even when false is returned; the next start() clears it again.
        allowMetered = true;
        if (url == null) {
            return false;
        }
        download();
        return true;
    }

    private void download() {
        // Clears an earlier cancel so the new download is not stopped at once.
        canceled = false;
        NetworkInfo info = activeNetwork();
        if (info == null || !info.isConnected()) {
            post(() -> panel.onPaused(0, "网络连接失败，请检查网络后重试"));
            return;
        }
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Code 2 waits for resumeAllowMetered; if the ConnectivityManager is null, this check is
        // skipped.
        if (!allowMetered && manager != null && manager.isActiveNetworkMetered()) {
            post(() -> panel.onPaused(2, "当前为移动网络，继续下载将消耗流量"));
            return;
        }
        post(() -> panel.onWaited());
        // The new Call is stored before the old one is cancelled, so the old thread sees call !=
        // current and exits without reporting a failure.
        Call newCall = client.newCall(new Request.Builder().url(url).build());
        Call previous = call;
        call = newCall;
        if (previous != null) {
            previous.cancel();
        }
        new Thread(() -> runDownload(newCall), "ide-update").start();
    }

    private void runDownload(Call current) {
        try (Response response = current.execute()) {
            ResponseBody body = response.body();
            // A non-success status reports its HTTP code, e.g. 404, and no file is written.
            if (!response.isSuccessful() || body == null) {
                failed(response.code(), "下载失败");
                return;
            }
            int total = (int) body.contentLength();
            File parent = zipFile.getParentFile();
            if (parent != null && !parent.exists()) {
                parent.mkdirs();
            }
            try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(zipFile)) {
                byte[] buffer = new byte[8192];
                int read;
                int current1 = 0;
                while ((read = in.read(buffer)) != -1) {
                    // A cancel or a newer Call ends the copy with no panel event; the partial file
                    // remains.
                    if (canceled || call != current) {
                        return;
                    }
                    out.write(buffer, 0, read);
                    current1 += read;
                    // An effectively final copy lets the lambda capture this chunk's count; one
                    // event is posted per read of up to 8192 bytes.
                    final int now = current1;
                    post(() -> panel.onDownloading(now, total));
                }
            }
            post(() -> panel.onDownloadSuccess());
            // Compared ignoring case; fileMd5 returns empty on a read error, which never equals a
            // nonempty md5, so that also ends in onZipMd5Error.
            if (md5 != null && !md5.isEmpty() && !md5.equalsIgnoreCase(fileMd5(zipFile))) {
                post(() -> panel.onZipMd5Error());
                return;
            }
            unzip();
        } catch (IOException e) {
            // Only the current, uncancelled download reports an I/O error, with code -1.
            if (!canceled && call == current) {
                failed(-1, e.getMessage());
            }
        }
    }

    private void unzip() {
        try {
            if (!unzipDir.exists()) {
                unzipDir.mkdirs();
            }
            // The trailing separator makes startsWith match whole directories: with root /d/out/,
            // an entry resolving to /d/out2/x or to ../x is rejected.
            String root = unzipDir.getCanonicalPath() + File.separator;
            try (ZipInputStream zin = new ZipInputStream(new FileInputStream(zipFile))) {
                ZipEntry entry;
                byte[] buffer = new byte[8192];
                while ((entry = zin.getNextEntry()) != null) {
                    File out = new File(unzipDir, entry.getName());
                    if (!out.getCanonicalPath().startsWith(root)) {
                        // One rejected entry aborts the extraction into onUnzipFailed; files
                        // already written stay.
                        throw new IOException("bad zip entry " + entry.getName());
                    }
                    if (entry.isDirectory()) {
                        out.mkdirs();
                        continue;
                    }
                    File parent = out.getParentFile();
                    if (parent != null && !parent.exists()) {
                        parent.mkdirs();
                    }
                    try (OutputStream os = new FileOutputStream(out)) {
                        int len;
                        while ((len = zin.read(buffer)) != -1) {
                            os.write(buffer, 0, len);
                        }
                    }
                }
            }
            // The zip is deleted only after every entry is written; after a failure it stays.
            zipFile.delete();
            post(() -> {
                panel.onUnzipComplete();
                panel.onRelease();
            });
        } catch (IOException e) {
            post(() -> panel.onUnzipFailed());
        }
    }

    private void failed(int code, String msg) {
        post(() -> panel.onDownloadFailed(code, msg));
    }

    private NetworkInfo activeNetwork() {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return manager == null ? null : manager.getActiveNetworkInfo();
    }

    private static String fileMd5(File file) {
        try (InputStream in = new FileInputStream(file)) {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                digest.update(buffer, 0, len);
            }
            // Signum 1 keeps the value positive and %032x restores leading zeros, so a digest
            // starting with a zero byte still gives 32 hex digits.
            return String.format("%032x", new BigInteger(1, digest.digest()));
        } catch (Exception e) {
            return "";
        }
    }

    private void post(Runnable runnable) {
        // The panel check runs when the main thread executes the event, not when the event is
        // queued.
        mainHandler.post(() -> {
            if (panel != null) {
                runnable.run();
            }
        });
    }
}
