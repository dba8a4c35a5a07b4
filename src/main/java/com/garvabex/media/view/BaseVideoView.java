/*
 * Base video view that owns a render helper, turns its surface events into calls to the abstract
 * onSurfaceChanged, and routes view settings either to the helper (size, scale, rotation, corners,
 * z-order) or to the player from getVideoPlayer (quality, line). Subclasses supply the player, the
 * URL, the current time and reset. A screenshot request goes to the helper. When the helper
 * reports back, a frame is decoded from the current URL at the current play time on a new thread
 * and handed to each registered snapshot listener.
 */
package com.garvabex.media.view;

import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Outline;
import android.graphics.Rect;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.FrameLayout;

import com.garvabex.media.callback.OnSnapShotListener;
import com.garvabex.media.view.display.IRenderView;
import com.garvabex.media.view.display.RenderViewHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * 播放器View基类
 * 实现IVideoView主要的视图控制操作接口
 * <p>
 * 组合RenderViewHelper构建相关视图，并监听OnRenderStatusListener
 */
public abstract class BaseVideoView extends FrameLayout implements IVideoView {
    /**
     * A HashSet, so adding the same listener twice still gives one callback, and listeners are
     * called in no fixed order.
     */
    private Set<OnSnapShotListener> snapShotListenerList;
    private RenderViewHelper renderViewHelper;
    /**
     * Set to true by the render listener's onSurfaceCreated and to false by its onSurfaceDestroy,
     * so subclasses can tell whether a surface is currently attached.
     */
    protected boolean surfaceValid;

    public BaseVideoView(Context context) {
        this(context, null);
    }

    public BaseVideoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Runs from the constructor after the FrameLayout super constructor returns.
     * renderStatusListener is already assigned here, because instance field initializers run
     * before the rest of the constructor body.
     */
    private void initView() {
        setFocusable(true);
        setFocusableInTouchMode(true);
        requestFocus();

        snapShotListenerList = new HashSet<>();
        surfaceValid=false;

        renderViewHelper = new RenderViewHelper(this);
        renderViewHelper.setOnViewStatusListener(renderStatusListener);
    }

    @Override
    public void onDestroy() {
        try {
            // Only the snapshot listeners are dropped here; SimpleVideoView releases the render
            // view in its own onDestroy.
            snapShotListenerList.clear();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void selectVideoQuality(int index) {
        if (getVideoPlayer() != null) {
            getVideoPlayer().selectVideoQuality(index);
        }
    }

    @Override
    public void selectVideoLine(String line) {
        if (getVideoPlayer() != null) {
            getVideoPlayer().selectVideoLine(line);
        }
    }

    /**
     * Resumes the helper's render view; SimpleVideoView calls this just before handing a URL to
     * the player.
     */
    protected void checkRenderView() {
        if (renderViewHelper == null) return;
        renderViewHelper.resume();
    }

    @Override
    public void setRenderViewType(RenderViewType renderViewType) {
        // A null type is ignored, and the current render view stays as it is.
        if (renderViewType == null) return;
        createRenderView(renderViewType);
    }

    /**
     * 设置视频尺寸
     */
    protected void setVideoSize(int videoWidth, int videoHeight) {
        if (renderViewHelper != null) {
            renderViewHelper.setVideoSize(videoWidth, videoHeight, 0);
        }
    }

    @Override
    public void setScaleMode(ScaleMode type) {
        if (renderViewHelper != null) renderViewHelper.setScaleMode(type);
    }

    @Override
    public void setRotateMode(RotateMode rotate) {
        if (renderViewHelper != null) renderViewHelper.setRotateMode(rotate);
    }

    public void setRoundCorner(float radius) {
        // Outline clipping needs API 21, so older devices get only the helper's corner handling
        // below.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            setOutlineProvider(new ViewOutlineProvider() {
                @Override
                public void getOutline(View view, Outline outline) {
                    // Only the width and height of the visible global rect are used, and with all
                    // margins zero the outline starts at the view's own origin. For example, a
                    // visible rect from 100,200 to 500,425 gives a rounded rect from 0,0 to
                    // 400,225.
                    Rect rect = new Rect();
                    view.getGlobalVisibleRect(rect);
                    int leftMargin = 0;
                    int topMargin = 0;
                    int topRightMargin = 0;
                    Rect selfRect = new Rect(leftMargin, topMargin, rect.right - rect.left - topRightMargin, rect.bottom - rect.top - topRightMargin);
                    outline.setRoundRect(selfRect, radius);
                }
            });
            setClipToOutline(true);
        }
        // Runs on every API level, after any outline has been set.
        if (renderViewHelper != null) renderViewHelper.setRoundCorner(radius);
    }

    public void setZOrderOnTop(boolean isOnTop) {
        if (renderViewHelper != null) renderViewHelper.setZOrderOnTop(isOnTop);
    }

    protected void createRenderView(RenderViewType renderViewType) {
        if (renderViewHelper != null) renderViewHelper.createRenderView(renderViewType);
    }

    protected void releaseRenderView() {
        if (renderViewHelper != null) renderViewHelper.releaseRenderView();
    }

    /**
     * Resets through the subclass's reset() first; with clearSurface true the render view is also
     * released.
     */
    public void reset(boolean clearSurface) {
        reset();
        if (clearSurface) {
            releaseRenderView();
        }
    }

    @Override
    public void getScreenshot() {
        if (renderViewHelper != null) {
            renderViewHelper.screenshot();
        }
    }

    @Override
    public void addOnSnapShotListener(OnSnapShotListener onSnapShotListener) {
        snapShotListenerList.add(onSnapShotListener);
    }

    @Override
    public void removeOnSnapShotListener(OnSnapShotListener onSnapShotListener) {
        snapShotListenerList.remove(onSnapShotListener);
    }

    private void onSnapShotResult(Bitmap snapShot) {
        // onScreenshot passes null, so a snapshot taken through the helper goes to the decoding
        // thread; the else branch would deliver a ready bitmap straight to the listeners.
        if (snapShot == null) {
            //data=null，获取当前播放的视频流的快照
            new Thread(this::getScreenshotByNet).start();
        } else {
            for (OnSnapShotListener onSnapShotListener : snapShotListenerList) {
                onSnapShotListener.onSnapShot(snapShot);
            }
        }
    }

    private void getScreenshotByNet() {
        String videoUrl = getUrl();
        // An empty URL ends the attempt with no listener called; SimpleVideoView returns an empty
        // URL when it has no player.
        if (TextUtils.isEmpty(videoUrl)) return;
        MediaMetadataRetriever media = null;
        try {
            media = new MediaMetadataRetriever();
            Uri uri = Uri.parse(videoUrl);
            Map<String, String> headers = new HashMap<>();
            String scheme = uri.getScheme();
            // file: URIs use the path-only overload, and any other scheme uses the overload that
            // takes request headers (here an empty map). When the URI has no scheme, no data
            // source is set.
            if (ContentResolver.SCHEME_FILE.equals(scheme)) {
                media.setDataSource(videoUrl);
            } else if (scheme != null) {
                media.setDataSource(videoUrl, headers);
            }
            // getCurrentTime is in seconds and the retriever takes microseconds, so 2.5 s becomes
            // 2,500,000. OPTION_CLOSEST_SYNC returns the sync frame nearest that time, not an
            // exact frame.
            Bitmap bitmap = media.getFrameAtTime((long) (getCurrentTime() * 1000 * 1000), MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
            // The bitmap can be null if the retriever finds no frame, and listeners receive it as
            // it is.
            for (OnSnapShotListener onSnapShotListener : snapShotListenerList) {
                onSnapShotListener.onSnapShot(bitmap);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                // Released in finally, so the retriever is freed after both success and failure.
                if (media != null) media.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Receives the new surface when one is created and null when it is destroyed; implementations
     * hand it to their player.
     */
    protected abstract void onSurfaceChanged(Surface surface);


    /**
     * 渲染数据监听
     */
    private IRenderView.OnRenderStatusListener renderStatusListener = new IRenderView.OnRenderStatusListener() {

        @Override
        public void onSurfaceCreated(Surface surface) {
            // The flag is set before onSurfaceChanged, so the subclass already sees a valid
            // surface while it binds it.
            surfaceValid=true;
            onSurfaceChanged(surface);
        }

        // Size changes of the surface are not passed on.
        @Override
        public void onSurfaceSizeChanged() {
        }

        @Override
        public void onSurfaceDestroy() {
            // The flag is cleared before null is passed on, so the subclass detaches the player
            // from the destroyed surface.
            surfaceValid=false;
            onSurfaceChanged(null);
        }

        @Override
        public void onScreenshot(Bitmap bitmap) {
            // The helper's bitmap is not used; null sends the request down the frame-decoding
            // path.
            onSnapShotResult(null);
        }
    };
}
