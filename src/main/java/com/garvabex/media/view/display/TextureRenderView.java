/*
 * Supplies a TextureView as the render target and reports its surface events to
 * mOnRenderStatusListener. With surface reuse on, the SurfaceTexture survives destruction of the
 * view's texture and is reattached when the view is available again, so the listener gets the same
 * Surface; with reuse off, each new texture gets a new Surface and the old one is released.
 */
package com.garvabex.media.view.display;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;

import com.garvabex.media.view.IVideoView;

/**
 * <br/>说明:基于TextureView的渲染View
 */
class TextureRenderView extends IRenderView {
    public TextureRenderView(ViewGroup parent) {
        super(parent);
    }

    /**
     * Stays null until initView calls createRenderView.
     */
    private TextureView textureView = null;
    private SurfaceTexture reuseSurfaceTexture = null;
    private Surface surface = null;
    private boolean surfaceReuse = false;

    @Override
    protected View createRenderView(Context context) {
        textureView = new TextureView(context);
        textureView.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
            @Override
            public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {
                // Reuse needs both the flag and a kept texture, so the first availability always
                // takes the else branch and creates the Surface.
                if (surfaceReuse && reuseSurfaceTexture != null) {
                    // 复用上一次的SurfaceTexture，画面不会黑屏
                    textureView.setSurfaceTexture(reuseSurfaceTexture);
                } else {
                    reuseSurfaceTexture = surfaceTexture;
                    surface = new Surface(surfaceTexture);
                }
                if (mOnRenderStatusListener != null) {
                    mOnRenderStatusListener.onSurfaceCreated(surface);
                }
            }

            @Override
            public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int width, int height) {
                if (mOnRenderStatusListener != null) {
                    mOnRenderStatusListener.onSurfaceSizeChanged();
                }
            }

            @Override
            public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
                if (mOnRenderStatusListener != null) {
                    mOnRenderStatusListener.onSurfaceDestroy();
                }
                // Returning false tells TextureView not to release the SurfaceTexture, keeping it
                // valid for reattaching; returning true lets the view release it, so the Surface
                // wrapping it is released here.
                if (surfaceReuse) {
                    // 保留SurfaceTexture以便复用
                    return false;
                }
                if (surface != null) {
                    surface.release();
                    surface = null;
                }
                reuseSurfaceTexture = null;
                return true;
            }

            @Override
            public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {
            }
        });
        return textureView;
    }

    @Override
    public void getBitmap() {
        if (mOnRenderStatusListener == null) {
            return;
        }
        Bitmap bitmap = null;
        // Without an available texture the listener is still called, with a null bitmap.
        if (textureView != null && textureView.isAvailable()) {
            bitmap = textureView.getBitmap();
        }
        mOnRenderStatusListener.onScreenshot(bitmap);
    }

    @Override
    protected boolean rotateRenderView(IVideoView.RotateMode rotateMode) {
        // A TextureView rotates itself, so the container's width and height are swapped when
        // the total rotation is 90 or 270.
        if (textureView != null && rotateMode != null) {
            // The rotation is applied to the view itself, and true is returned even when nothing
            // was rotated.
            textureView.setRotation(rotateMode.getValue());
        }
        return true;
    }

    @Override
    public void setSurfaceReuse(boolean enable) {
        // Read inside the texture callbacks, so a change takes effect from the next availability
        // or destruction event.
        surfaceReuse = enable;
    }
}
