/*
 * Renders into a SurfaceView and passes its SurfaceHolder lifecycle events on to the shared
 * OnRenderStatusListener. Screenshots are taken with PixelCopy and delivered asynchronously
 * through onScreenshot, with null on any failure. It reports no size swap for rotation, so the
 * base class never exchanges width and height for this renderer.
 */
package com.garvabex.media.view.display;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Handler;
import android.view.PixelCopy;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;

import com.garvabex.media.view.IVideoView;

/**
 * <br/>说明:基于surfaceView的渲染View
 */
class SurfaceRenderView extends IRenderView {
    public SurfaceRenderView(ViewGroup parent) {
        super(parent);
    }

    /**
     * Set in createRenderView and kept for getBitmap.
     */
    private SurfaceView surfaceView = null;

    @Override
    protected View createRenderView(Context context) {
        surfaceView = new SurfaceView(context);
        surfaceView.getHolder().addCallback(new SurfaceHolder.Callback2() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                Surface surface = holder.getSurface();
                if (mOnRenderStatusListener != null) {
                    mOnRenderStatusListener.onSurfaceCreated(surface);
                }
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
                if (mOnRenderStatusListener != null) {
                    // Only the fact of a change is passed on; the format, width and height are
                    // dropped.
                    mOnRenderStatusListener.onSurfaceSizeChanged();
                }
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                if (mOnRenderStatusListener != null) {
                    mOnRenderStatusListener.onSurfaceDestroy();
                }
            }

            @Override
            public void surfaceRedrawNeeded(SurfaceHolder holder) {

            }
        });

        return surfaceView;
    }

    @Override
    public void getBitmap() {
        if (mOnRenderStatusListener == null) {
            return;
        }
        // PixelCopy exists from Android N (API 24), so older releases always get a null bitmap.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            mOnRenderStatusListener.onScreenshot(null);
            return;
        }
        try {
            // A missing or released surface can't be copied; failures here also end in a null
            // result instead of an exception.
            if (surfaceView == null || !surfaceView.getHolder().getSurface().isValid()) {
                mOnRenderStatusListener.onScreenshot(null);
                return;
            }
        } catch (Exception e) {
            mOnRenderStatusListener.onScreenshot(null);
            return;
        }

        // The bitmap matches the view's current size, not the video's size.
        final Bitmap bitmap = Bitmap.createBitmap(surfaceView.getWidth(), surfaceView.getHeight(), Bitmap.Config.ARGB_8888);

        // The copy completes later on the Handler created here, which uses the calling thread's
        // Looper; a listener removed in the meantime receives nothing.
        PixelCopy.request(surfaceView, bitmap, copyResult -> {
            if (mOnRenderStatusListener != null) {
                mOnRenderStatusListener.onScreenshot(copyResult == PixelCopy.SUCCESS ? bitmap : null);
            }
        }, new Handler());
    }

    /**
     * Returning false keeps the parent's width and height unswapped in updateViewParams for every
     * rotation.
     */
    @Override
    protected boolean rotateRenderView(IVideoView.RotateMode rotateMode) {
        return false;
    }

    @Override
    public void setSurfaceReuse(boolean enable) {

    }


}
