/*
 * Full-screen image viewer opened through launch with a path or URL; tapping on or beside the
 * image closes it. Local paths are shown directly. Paths starting with http are cached in the
 * app's files directory under their last path segment and downloaded on an IO thread only when
 * that file is missing. The download's Disposable is disposed in onDestroy, so no result reaches a
 * destroyed activity.
 */
package com.garvabex.impanel;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import com.github.chrisbanes.photoview.PhotoView;
import com.garvabex.parents.common.toast.HtToast;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

public class ImagePreViewActviity extends Activity {
    private PhotoView photoView;
    private Disposable disposable;

    /**
     * The path travels under the EXTRA_INTENT key, which onCreate reads back. NEW_TASK is added
     * only when the context is not an Activity and Util.findActivity finds none, because starting
     * an activity from a non-activity context requires that flag.
     */
    public static void launch(Context context, String path) {
        Intent intent = new Intent(context, ImagePreViewActviity.class);
        intent.putExtra(Intent.EXTRA_INTENT, path);
        if (!(context instanceof Activity) && Util.findActivity(context) == null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The window feature and fullscreen flags are set before setContentView, which
        // requestWindowFeature requires.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setWindowAnimations(R.style.dialog_alphaAnimation);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pop_photo_view);
        photoView = findViewById(R.id.photoView);
        String filePath = getIntent().getStringExtra(Intent.EXTRA_INTENT);
        photoView.setOnPhotoTapListener((view, x, y) -> finish());
        photoView.setOnOutsidePhotoTapListener(imageView -> finish());
        File file = new File(filePath);
        // The prefix test matches both http and https. For a URL ending in /img/p1.png the cache
        // file is p1.png in getFilesDir(), and any existing file with that name is shown without
        // downloading.
        if (filePath.startsWith("http")) {
            File cachedFile = new File(getFilesDir(), file.getName());
            if (!cachedFile.exists()) {
                disposable = Flowable.just(filePath).map(new Function<String, File>() {
                    @Override
                    public File apply(String s) throws IOException {
                        InputStream is = null;
                        FileOutputStream fos = null;
                        try {
                            // The file is created first, so a failure at any later step can delete
                            // the partial copy.
                            cachedFile.createNewFile();
                            URL url = new URL(s);
                            is = url.openStream();
                            fos = new FileOutputStream(cachedFile);
                            byte[] bytes = new byte[1024];
                            int len;
                            // Copies in 1 KB chunks until read returns -1 at the end of the
                            // stream.
                            while ((len = is.read(bytes)) > 0) {
                                fos.write(bytes, 0, len);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            cachedFile.delete();
                            throw new IOException(e);
                        } finally {
                            if (is != null) {
                                is.close();
                            }
                            if (fos != null) {
                                fos.close();
                            }
                        }
                        return cachedFile;
                    }
                }).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<File>() {
                            @Override
                            public void accept(File file) throws Exception {
                                if (file != null) {
                                    photoView.setImageURI(Uri.fromFile(file));
                                } else {
                                    HtToast.show("图片加载失败，请重试");
                                    finish();
                                }
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                // Download errors show a load-failure toast and close the viewer.
                                HtToast.show("图片加载失败，请重试");
                                finish();
                            }
                        });
            } else {
                photoView.setImageURI(Uri.fromFile(cachedFile));
            }

        } else {
            // Paths that do not start with http are treated as local file paths.
            photoView.setImageURI(Uri.fromFile(file));
        }
    }

    @Override
    protected void onDestroy() {
        // Disposing stops delivery of a pending download result to this destroyed activity.
        if (disposable != null) {
            disposable.dispose();
        }
        super.onDestroy();
    }
}
