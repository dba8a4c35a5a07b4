/*
 * Downloads an IDE zip package and a separate dynamic-resource zip over HTTP, streams each to a
 * file under the app's files directory, then unpacks it and swaps it into place. Both paths use
 * one shared OkHttp client and run their callbacks on OkHttp worker threads. download streams in
 * 512 KB blocks, reports progress, and at end of stream hands off to unzipIDE, which checks the
 * MD5, extracts to a temp folder and renames it to "ide". downloadDynamicResource follows the same
 * stream-and-swap path into "ide/dynamic" through unzipDynamicResourse. Volatile pause, silent and
 * cancel flags are set by callers and read inside the callbacks.
 */
package com.garvabex.parents.utils;

import android.text.TextUtils;
import android.util.Log;

import com.garvabex.parents.CustomApplication;
import com.garvabex.parents.base.user.UserManager;
import com.garvabex.parents.net.bean.response.IDEVersionBean;
import com.tencent.tpns.baseapi.base.util.Logger;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import okio.Buffer;
import okio.BufferedSink;
import okio.BufferedSource;
import okio.Okio;

public class IDEUpdateManager {


    /**
     * Lazily created singleton; volatile so the double-checked locking in getInstance publishes a
     * fully built instance.
     */
    private static volatile IDEUpdateManager mInstance;


    /**
     * Root of every download and unpack path; built at class load from the application context, so
     * that context must exist before this class is first touched.
     */
    public static final String HT_SDCARD_BASE_PATH = CustomApplication.Companion.getContext().getFilesDir() + "/hetaoide/";

    private static final String TAG = "DownloadManager";

    /**
     * 524,288 bytes requested per read, so progress is reported at most once per block.
     */
    private static final long DOWNLOAD_BLOCK_SIZE = 512 * 1024;

    public static final String HT_NEW_IDE_BASE_PATH = HT_SDCARD_BASE_PATH;

    public static final String MD5_FILE_NAME = "md5";

    public static final String DOWNLOADING = "downloading";

    /**
     * Read and written by callers through the getter and setter; nothing in this class changes it
     * after the initial DOWNLOAD_FINISH.
     */
    public String mDynamicResourceDownloadState = DOWNLOAD_FINISH;

    public static final String DOWNLOAD_FINISH = "downloadFinish";

    public static final String DOWNLOAD_ERROR = "downloadError";

    public static final String IDE = "ide";

    //动态资源版本文件
    public static final String DYNAMIC_VERSION = "/version.json";

    //动态资源文件
    public static final String DYNAMIC_NAME = "dynamic";


    public static final String OLD_IDE = "old_ide";

    public static final String DYNAMIC_RESOURCE = "dynamic";

    public static final String OLD_DYNAMIC_RESOURCE = "old_dynamic";

    /**
     * While true, the read loop in download spins between blocks without reading; downloadPause
     * sets it and cancel clears it.
     */
    private volatile boolean mIsPauseState = false;

    /**
     * When true, download does not cancel calls already running and most of its failure reports
     * are suppressed; it is reset to false once both streams close.
     */
    private volatile boolean mIsSlient = false;

    /**
     * Set by cancel(true) so that the exception raised in the read loop by the cancelled call is
     * swallowed once instead of being reported; cleared when consumed.
     */
    private volatile boolean mClickedCancel = false;

    public interface DownloadListener {

        void onDownloadSuccess(IDEVersionBean ideVersionBean);

        void onDownloading(int progress);

        /**
         * Codes sent by this class: 1 low storage, 2 network or stream error, 3 MD5 mismatch, 4
         * decompress failure, 5 folder or file creation failure, 6 empty body or non-200 status.
         */
        void onDownloadFailed(IDEVersionBean ideVersionBean, int form, boolean isZipPackageDamaged);

    }

    public interface DynamicResourceDownloadListener {

        void onDownloadSuccess();

        void onDownloading(int progress);

        /**
         * Code 1 for failures before streaming starts (connection, folder, file, body, status),
         * code 2 for errors while streaming or when unpacking left the zip behind.
         */
        void onDownloadFailed(int form, boolean isZipPackageDamaged);

    }

    /**
     * Last IDE URL, used only in the MD5-failure log line.
     */
    private String downloadUrl = "";

    /**
     * Shared by both download kinds, so cancel's cancelAll stops either one; automatic retry is
     * off, so a dropped connection surfaces directly as onFailure.
     */
    private final OkHttpClient mOkHttpClient = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(15, TimeUnit.SECONDS)
            .writeTimeout(15, TimeUnit.SECONDS)
            .retryOnConnectionFailure(false)
            .build();

    private IDEUpdateManager() {

    }

    /**
     * Remembered from the last downloadDynamicResource call and exposed only through getters.
     */
    private String mDynamicResourceUrl;

    private Long mDynamicResourceVersion;

    public static IDEUpdateManager getInstance() {
        if (mInstance == null) {
            synchronized (IDEUpdateManager.class) {
                if (mInstance == null) {
                    mInstance = new IDEUpdateManager();
                }
            }
        }
        return mInstance;
    }

    /**
     * Cancels every queued and running call on the shared client, which makes an in-progress read
     * throw; clearing pause lets a spinning read loop resume and hit that exception.
     */
    public void cancel(boolean clickedCancel) {
        mOkHttpClient.dispatcher().cancelAll();
        mIsPauseState = false;
        mClickedCancel = clickedCancel;
    }

    /**
     * Returns right after enqueueing. unzipIDE reads "<zipMd5>.zip" from the same folder, so the
     * package is only unpacked when destFileName is that name.
     */
    public synchronized void download(final String url, final String destFileName, final IDEVersionBean ideVersionBean, final DownloadListener downloadListener) {
        if (FileUtil.getSDCardFreeSize() < 300) {
            downloadListener.onDownloadFailed(ideVersionBean, 1, false);
            return;
        }
        downloadUrl = url;
        // The bean's attempt counter is bumped only once the storage check passes.
        ideVersionBean.setCurrentChanel("uc");
        ideVersionBean.setDownloadTimes(ideVersionBean.getDownloadTimes() + 1);
        // In silent mode a running download is left alone; otherwise all calls on the client are
        // dropped before the new request is enqueued.
        if (!mIsSlient) {
            cancel(false);
        }

        final Request request = new Request.Builder().url(url).build();


        mOkHttpClient.newCall(request).enqueue(new Callback() {


            @Override
            public void onFailure(Call call, IOException e) {
                if (!mIsSlient) {
                    if (downloadListener != null) {
                        Log.e("madexiang", "1");
                        // isZipPackageDamaged is true only when the exception text contains
                        // "closed".
                        downloadListener.onDownloadFailed(ideVersionBean, 2, e.toString().contains("closed"));
                        mIsSlient = false;
                    }
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Folder and file failures delete the zip and report code 5; in silent mode or
                // without a listener the method goes on to the next step instead of returning.
                if (!FileUtil.createOrExistsDir(HT_NEW_IDE_BASE_PATH)) {
                    if (!mIsSlient) {
                        if (downloadListener != null) {
                            FileUtil.deleteFile(HT_NEW_IDE_BASE_PATH + ideVersionBean.getZipMd5() + ".zip");
                            downloadListener.onDownloadFailed(ideVersionBean, 5, false);
                            Logger.e(TAG, "create dir fail");
                            return;
                        }
                    }
                }

                // An earlier file with the same name is removed so writing starts from an empty
                // file.
                File file = new File(HT_NEW_IDE_BASE_PATH, destFileName);
                if (FileUtil.isFileExists(file)) {
                    FileUtil.deleteFile(file);
                }

                if (!FileUtil.createOrExistsFile(file)) {
                    if (!mIsSlient) {
                        if (downloadListener != null) {
                            Logger.e(TAG, "create file fail");
                            FileUtil.deleteFile(HT_NEW_IDE_BASE_PATH + ideVersionBean.getZipMd5() + ".zip");
                            downloadListener.onDownloadFailed(ideVersionBean, 5, false);
                            return;
                        }
                    }
                }

                if (response.body() == null) {
                    if (!mIsSlient) {
                        if (downloadListener != null) {
                            FileUtil.deleteFile(HT_NEW_IDE_BASE_PATH + ideVersionBean.getZipMd5() + ".zip");
                            downloadListener.onDownloadFailed(ideVersionBean, 6, true);
                            return;
                        }
                    }
                }

                // A non-200 status is reported as code 6 with the damaged flag, even in silent
                // mode.
                if (response.code() != 200) {
                    response.close();
                    if (downloadListener != null) {
                        downloadListener.onDownloadFailed(ideVersionBean, 6, true);;
                    }

                    return;
                }

                BufferedSource source = response.body().source();
                BufferedSink sink = Okio.buffer(Okio.sink(file));
                try {


                    // -1 when the length is unknown, in which case no progress is reported.
                    long total = response.body().contentLength();


                    long sum = 0L;
                    // Reading straight into the sink's own buffer and then calling emit() moves
                    // each block to the file without an extra copy.
                    Buffer buffer = sink.buffer();
                    long len;
                    while (true) {
                        // busy-wait while the download is paused
                        while (mIsPauseState) {
                        }
                        // unzipIDE deletes the zip only after a successful swap, so a missing zip
                        // means success; when it already reported a failure the zip remains and no
                        // success is sent.
                        if ((len = source.read(buffer, DOWNLOAD_BLOCK_SIZE)) == -1) {
                            unzipIDE(ideVersionBean, downloadListener);
                            if (downloadListener != null && !new File(HT_NEW_IDE_BASE_PATH + ideVersionBean.getZipMd5() + ".zip").exists()) {
                                downloadListener.onDownloadSuccess(ideVersionBean);
                            }
                            break;
                        }
                        sink.emit();
                        sum += len;
                        if (downloadListener != null && total > 0) {
                            // E.g. sum 1,048,576 of total 4,194,304 gives 25; the product is
                            // computed as long before the cast.
                            int progress = (int) (sum * 100 / total);
                            downloadListener.onDownloading(progress);
                        }

                    }

                } catch (Exception e) {

                    if (!mIsSlient) {
                        if (downloadListener != null) {

                            Log.e("madexiang", "2");
                            FileUtil.deleteFile(HT_NEW_IDE_BASE_PATH + ideVersionBean.getZipMd5() + ".zip");
                            // A user cancel ends the read with an exception; after deleting the
                            // zip this returns silently and resets the flag for the next download.
                            if (mClickedCancel) {
                                mClickedCancel = false;
                                return;
                            }
                            downloadListener.onDownloadFailed(ideVersionBean, 2, false);
                        }
                    }
                } finally {
                    // Silent mode lasts one download: it is cleared here once both streams close.
                    try {
                        source.close();
                        sink.close();
                        mIsSlient = false;
                    } catch (IOException e) {

                        if (!mIsSlient) {
                            if (downloadListener != null) {
                                Logger.e(TAG, "close stream fail");
                                FileUtil.deleteFile(HT_NEW_IDE_BASE_PATH + ideVersionBean.getZipMd5() + ".zip");
                                downloadListener.onDownloadFailed(ideVersionBean, 2, false);

                            }
                        }
                    }
                }
            }
        });
    }


    /**
     * Unlike download, this always cancels running calls and has no storage check, progress
     * reporting, pause or silent handling. The zip written under destFileName is later read as
     * "<version>.zip".
     */
    public synchronized void downloadDynamicResource(final String url, final long version, final String destFileName, final DynamicResourceDownloadListener downloadListener) {
        mDynamicResourceUrl = url;
        mDynamicResourceVersion = version;
        cancel(false);
        final Request request = new Request.Builder().url(url).build();
        mOkHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if (downloadListener != null) {
                    downloadListener.onDownloadFailed(1, false);

                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (!FileUtil.createOrExistsDir(HT_NEW_IDE_BASE_PATH)) {

                    if (downloadListener != null) {
                        downloadListener.onDownloadFailed(1, false);
                    }
                    return;
                }
                File file = new File(HT_NEW_IDE_BASE_PATH, destFileName);
                if (FileUtil.isFileExists(file)) {
                    FileUtil.deleteFile(file);
                }
                if (!FileUtil.createOrExistsFile(file)) {
                    Logger.e(TAG, "create file fail");
                    if (downloadListener != null) {
                        downloadListener.onDownloadFailed(1, false);
                    }
                    return;
                }
                if (response.body() == null) {
                    if (downloadListener != null) {
                        downloadListener.onDownloadFailed(1, false);
                    }
                    return;
                }
                if (response.code() != 200) {
                    response.close();
                    if (downloadListener != null) {
                        downloadListener.onDownloadFailed(1, false);
                    }
                    return;
                }


                BufferedSource source = response.body().source();
                BufferedSink sink = Okio.buffer(Okio.sink(file));
                try {


                    // The length is not used; no progress is reported.
                    response.body().contentLength();


                    long sum = 0L;
                    Buffer buffer = sink.buffer();
                    long len;
                    while ((len = source.read(buffer, DOWNLOAD_BLOCK_SIZE)) != -1) {
                        sink.emit();
                        sum += len;

                    }


                    // unzipDynamicResourse deletes the zip only after a successful swap, so a
                    // leftover "<version>.zip" means decompression failed and is reported as code
                    // 2.
                    unzipDynamicResourse(version);
                    if (new File(HT_NEW_IDE_BASE_PATH + version + ".zip").exists()) {
                        if (downloadListener != null) {
                            downloadListener.onDownloadFailed(2, false);
                        }
                    } else if (downloadListener != null) {
                        downloadListener.onDownloadSuccess();
                    }

                } catch (Exception e) {
                    if (downloadListener != null) {

                        Log.e("madexiang", "2");
                        downloadListener.onDownloadFailed(2, false);

                    }

                } finally {
                    try {
                        source.close();
                        sink.close();
                    } catch (IOException e) {

                    }
                }
            }
        });
    }

    /**
     * Also called from download's read loop on the OkHttp thread. Failures go to the listener;
     * success shows only as the zip being removed.
     */
    public void unzipIDE(IDEVersionBean ideVersionBean, DownloadListener downloadListener) {

        String downloadFilePath = HT_NEW_IDE_BASE_PATH + ideVersionBean.getZipMd5() + ".zip";

        //md5校验
        String downloadFileMD5 = MD5Util.getFileMD5ToString(downloadFilePath);
        // The computed hash is lower-cased but the bean's hash is compared as stored, so only a
        // lower-case expected value can match.
        if (!TextUtils.isEmpty(downloadFileMD5)
                && !TextUtils.isEmpty(ideVersionBean.getZipMd5())
                && downloadFileMD5.toLowerCase().equals(ideVersionBean.getZipMd5())) {
        } else {
            Log.d("IdeUpgrade===", "md5校验失败" + downloadUrl);
            downloadListener.onDownloadFailed(ideVersionBean, 3, false);
            return;
        }

        // Extraction goes to a separate temp folder so a failed decompress leaves the current
        // "ide" folder untouched.
        String tempZipPath = HT_NEW_IDE_BASE_PATH + "temp/";


        // 解压
        if (!ZipUtil.decompress(downloadFilePath, tempZipPath)) {
            if (downloadListener != null) {
                downloadListener.onDownloadFailed(ideVersionBean, 4, false);
            }
            return;
        }

        // rename takes a full path and a new bare name; the current folder is moved aside first so
        // it is out of the way before temp takes the "ide" name.
        FileUtil.rename(HT_NEW_IDE_BASE_PATH + IDE, OLD_IDE);  //将当前版本的ide画为old_ide
        FileUtil.rename(HT_NEW_IDE_BASE_PATH + "temp", IDE);//将temp文件夹重命名为ide
        FileUtil.deleteDir(HT_NEW_IDE_BASE_PATH + OLD_IDE);//删除old_ide文件

        FileUtil.deleteFile(HT_NEW_IDE_BASE_PATH + ideVersionBean.getZipMd5() + ".zip");
        // The version and the hash in the "md5" file are recorded only after the swap, so they
        // describe the unpacked IDE.
        UserManager.Companion.getInstance().setIDEVersion(ideVersionBean.getNewVersion());

        FileIOUtils.writeFileFromString(HT_NEW_IDE_BASE_PATH + MD5_FILE_NAME, ideVersionBean.getZipMd5().toLowerCase());

    }

    /**
     * Same swap pattern inside the ide folder: extract into ide/temp, then replace ide/dynamic. A
     * decompress failure returns quietly and leaves the zip, which downloadDynamicResource checks.
     */
    public void unzipDynamicResourse(long version) {
        String downloadFilePath = HT_NEW_IDE_BASE_PATH + version + ".zip";
        String tempZipPath = HT_NEW_IDE_BASE_PATH + IDE + "/temp/";
        if (!ZipUtil.decompress(downloadFilePath, tempZipPath)) {
            return;
        }
        FileUtil.rename(HT_NEW_IDE_BASE_PATH + IDE + "/" + DYNAMIC_RESOURCE, OLD_DYNAMIC_RESOURCE);  //将当前版本的dynamic画为old_dynamic
        FileUtil.rename(HT_NEW_IDE_BASE_PATH + IDE + "/temp", DYNAMIC_NAME);//将temp文件夹重命名为dynamic
        // When the package has no version.json, one is written from the argument, e.g. version 42
        // gives {"version":42}.
        if (!FileUtil.isFile(HT_NEW_IDE_BASE_PATH + "ide/dynamic" + DYNAMIC_VERSION)) {
            FileIOUtils.writeFileFromString(HT_NEW_IDE_BASE_PATH + "ide/dynamic" + DYNAMIC_VERSION, "{\"version\":" + version + "}");
        }
        FileUtil.deleteDir(HT_NEW_IDE_BASE_PATH + IDE + "/old_dynamic");//删除old_dynamic文件
        FileUtil.deleteFile(HT_NEW_IDE_BASE_PATH + version + ".zip");
    }

    /**
     * true holds only download's read loop between blocks; dynamic-resource downloads ignore it.
     */
    public void downloadPause(boolean state) {
        mIsPauseState = state;
    }

    /**
     * Read only by download and its callbacks.
     */
    public void setIsSlient(boolean mIsSlient) {
        this.mIsSlient = mIsSlient;
    }

    public void setDynamicResourceDownloadState(String dynamicResourceDownloadState) {
        mDynamicResourceDownloadState = dynamicResourceDownloadState;
    }

    public String getDynamicResourceDownloadState() {
        return mDynamicResourceDownloadState;
    }

    public String getDynamicResourceUrl() {
        return mDynamicResourceUrl;
    }

    public Long getDynamicResourceVersion() {
        return mDynamicResourceVersion;
    }
}
