/*
 * Starts camera, gallery, file-chooser and crop activities from either an activity or a fragment,
 * and turns the result into a sampled Bitmap plus a file and uri for the callback. Each start
 * method launches an intent under one of the request codes. The host must forward its
 * onActivityResult here, where the result is routed by that code. With cropping on, a camera or
 * gallery result first goes to the crop activity, and only the REQUEST_CROP result is delivered.
 * cameraFile and cropFile carry the expected output path from launch to result, so the same helper
 * instance has to receive that result.
 */
package com.garvabex.parents.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import java.io.File;
import java.io.InputStream;

/**
 * 拍照 / 从相册选图，结果经 {@link ImageSelectorCallBack#onSelected} 交给调用方。
 * 调用方在自己的 onActivityResult 里转交给 {@link #onActivityResult}。
 */
public class ImageSelectorHelper {

    /**
     * The host receives results under these codes, so its other request codes must not collide
     * with them.
     */
    public static final int REQUEST_CAMERA = 0x1101;
    public static final int REQUEST_ALBUM = 0x1102;
    public static final int REQUEST_CROP = 0x1103;

    /**
     * FileProvider.getUriForFile throws unless a provider registered under this authority exposes
     * the cache directories used below.
     */
    private static final String AUTHORITY = "com.garvabex.parents.provider";
    /**
     * 回调的 Bitmap 最长边不超过该值，避免大图占满内存
     */
    private static final int MAX_BITMAP_SIDE = 1080;

    public interface ImageSelectorCallBack {
        void onSelected(Bitmap imgBitmap, File imgFile, Uri uri);
    }

    private final Activity activity;
    private final Fragment fragment;
    private final ImageSelectorCallBack callBack;
    /**
     * 选图后是否先经系统裁剪（1:1）
     */
    private final boolean isCrop;
    /**
     * Set when a capture or crop is launched, and checked when its result arrives.
     */
    private File cameraFile;
    private File cropFile;

    public ImageSelectorHelper(Activity activity, ImageSelectorCallBack callBack, boolean isCrop) {
        this.activity = activity;
        this.fragment = null;
        this.callBack = callBack;
        this.isCrop = isCrop;
    }

    public ImageSelectorHelper(Fragment fragment, ImageSelectorCallBack callBack, boolean isCrop) {
        this.activity = null;
        this.fragment = fragment;
        this.callBack = callBack;
        this.isCrop = isCrop;
    }

    /**
     * 拍照
     */
    public void getPicFromCamera() {
        Context context = getContext();
        if (context == null) {
            return;
        }
        File dir = context.getExternalCacheDir() != null ? context.getExternalCacheDir() : context.getCacheDir();
        cameraFile = new File(dir, "camera_" + System.currentTimeMillis() + ".jpg");
        // The camera app gets a content uri together with the write grant rather than a raw path.
        Uri output = FileProvider.getUriForFile(context, AUTHORITY, cameraFile);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, output);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        start(intent, REQUEST_CAMERA);
    }

    public void takePhoto() {
        getPicFromCamera();
    }

    /**
     * 从相册选图
     */
    public void getPicFromAlbm() {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        start(intent, REQUEST_ALBUM);
    }

    /**
     * 用系统文件选择器选图（网页的文件上传）
     */
    public void openSelectFileChooser() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("image/*");
        // Uses REQUEST_ALBUM, so a chooser result is handled exactly like a gallery pick.
        start(Intent.createChooser(intent, null), REQUEST_ALBUM);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or failed results are dropped without calling back.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        Context context = getContext();
        if (context == null) {
            return;
        }
        switch (requestCode) {
            case REQUEST_CAMERA:
                if (cameraFile != null && cameraFile.exists()) {
                    Uri uri = Uri.fromFile(cameraFile);
                    if (isCrop) {
                        crop(FileProvider.getUriForFile(context, AUTHORITY, cameraFile));
                    } else {
                        deliver(uri, cameraFile);
                    }
                }
                break;
            case REQUEST_ALBUM:
                // The picked image arrives as a content uri with no local file, so the callback
                // gets null for the file.
                if (data != null && data.getData() != null) {
                    if (isCrop) {
                        crop(data.getData());
                    } else {
                        deliver(data.getData(), null);
                    }
                }
                break;
            case REQUEST_CROP:
                if (cropFile != null && cropFile.exists()) {
                    deliver(Uri.fromFile(cropFile), cropFile);
                }
                break;
            default:
                break;
        }
    }

    private void crop(Uri source) {
        Context context = getContext();
        File dir = context.getExternalCacheDir() != null ? context.getExternalCacheDir() : context.getCacheDir();
        cropFile = new File(dir, "crop_" + System.currentTimeMillis() + ".jpg");
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(source, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("return-data", false);
        Uri output = FileProvider.getUriForFile(context, AUTHORITY, cropFile);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, output);
        // Read and write flags apply to the intent's data and clip data, so putting the output uri
        // in ClipData extends the write grant to it.
        intent.setClipData(ClipData.newRawUri(MediaStore.EXTRA_OUTPUT, output));
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        // start also returns false when neither host is set, so the original image is delivered in
        // that case too.
        if (!start(intent, REQUEST_CROP)) {
            // 没有裁剪程序时直接用原图
            deliver(source, null);
        }
    }

    private void deliver(Uri uri, File file) {
        if (callBack != null) {
            // decode may return null, so the callback can receive a null Bitmap together with a
            // valid uri.
            callBack.onSelected(decode(uri), file, uri);
        }
    }

    /**
     * 按 {@link #MAX_BITMAP_SIDE} 采样解码，失败返回 null
     */
    private Bitmap decode(Uri uri) {
        Context context = getContext();
        if (context == null) {
            return null;
        }
        try {
            // The first pass reads only the dimensions. The stream is reopened for the real decode
            // because the first one has been consumed.
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            try (InputStream in = context.getContentResolver().openInputStream(uri)) {
                BitmapFactory.decodeStream(in, null, bounds);
            }
            int sample = 1;
            // Doubles until the longer side fits. For a 4000×3000 image it tries 1 (4000), then 2
            // (2000), then 4 (1000, which is ≤ 1080), so it decodes at about 1000×750.
            while (Math.max(bounds.outWidth, bounds.outHeight) / sample > MAX_BITMAP_SIDE) {
                sample *= 2;
            }
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = sample;
            try (InputStream in = context.getContentResolver().openInputStream(uri)) {
                return BitmapFactory.decodeStream(in, null, options);
            }
        } catch (Exception e) {
            return null;
        }
    }

    private boolean start(Intent intent, int requestCode) {
        try {
            if (fragment != null) {
                fragment.startActivityForResult(intent, requestCode);
            } else if (activity != null) {
                activity.startActivityForResult(intent, requestCode);
            } else {
                return false;
            }
            return true;
        } catch (ActivityNotFoundException e) {
            return false;
        }
    }

    private Context getContext() {
        // A detached fragment returns a null context, which makes getPicFromCamera and
        // onActivityResult return early.
        return fragment != null ? fragment.getContext() : activity;
    }
}
