/*
 * Owns the single active IRenderView for a BaseVideoView, creating a SurfaceView-based renderer at
 * construction and replacing it when another type is requested. It caches the video size so every
 * new renderer starts with the same dimensions. It forwards renderer events to one
 * OnRenderStatusListener. It also watches the parent's global layout and triggers a resize when
 * the parent's measured size changes. releaseRenderView tears the renderer down but remembers its
 * type, so resume can rebuild the same kind.
 */
package com.garvabex.media.view.display;

import android.graphics.Bitmap;
import android.view.Surface;
import android.view.ViewTreeObserver;

import com.garvabex.media.PLog;
import com.garvabex.media.view.BaseVideoView;
import com.garvabex.media.view.IVideoView;

/**
 * <br/>说明:扩展的渲染器
 */
public class RenderViewHelper {
    private IVideoView.RenderViewType mRenderViewType;
    /**
     * Unlike mRenderViewType, this is kept after a release, so resume can rebuild the last type.
     */
    private IVideoView.RenderViewType mLastRenderViewType;
    private IRenderView.OnRenderStatusListener mListener;
    private IRenderView mDisPlayView;

    private final BaseVideoView parent;
    private ViewTreeObserver.OnGlobalLayoutListener layoutListener;
    /**
     * These start at -1, so the first layout pass always counts as a size change.
     */
    private int oldWith = -1;
    private int oldHeight = -1;
    private int mVideoWidth = 0;
    private int mVideoHeight = 0;
    private int mVideoRotate = 0;

    public RenderViewHelper(BaseVideoView parent) {
        this.parent = parent;
        mRenderViewType = null;
        mListener = null;
        // init must come before createRenderView, which registers the layout listener that init
        // builds.
        init();
        createRenderView(IVideoView.RenderViewType.SurfaceView);
    }

    /**
     * 用于监听父View的宽高是否发生了变化
     */
    private void init() {
        layoutListener = () -> {
            if (parent == null) {
                return;
            }
            int measuredWidth = parent.getMeasuredWidth();
            int measuredHeight = parent.getMeasuredHeight();
            // Global layout fires on many passes, so only a real change in measured size triggers
            // a resize.
            if (measuredWidth != oldWith || measuredHeight != oldHeight) {
                oldWith = measuredWidth;
                oldHeight = measuredHeight;
                if (mDisPlayView != null) {
                    mDisPlayView.parentSizeChanged();
                }
            }
        };
    }


    /**
     * 设置试图状态监听器
     * 创建成功
     * 销毁
     * 大小变化
     *
     * @param listener OnRenderStatusListener
     */
    public void setOnViewStatusListener(IRenderView.OnRenderStatusListener listener) {
        this.mListener = listener;
    }

    /**
     * 设置视频大小
     *
     * @param videoWidth  视频宽度
     * @param videoHeight 视频高度
     * @param rotate      视频旋转角度
     */
    public void setVideoSize(int videoWidth, int videoHeight, int rotate) {
        // Cached so that a renderer created later gets the same size in createRenderView.
        this.mVideoWidth = videoWidth;
        this.mVideoHeight = videoHeight;
        this.mVideoRotate = rotate;
        if (mDisPlayView != null) {
            mDisPlayView.setVideoSize(videoWidth, videoHeight, rotate);
        }
    }

    /**
     * 设置拉伸模式
     * （等比例拉伸/全屏拉伸/全尺寸拉伸）
     *
     * @param scaleMode ScaleMode
     */
    public void setScaleMode(IVideoView.ScaleMode scaleMode) {
        if (mDisPlayView != null) {
            mDisPlayView.setScaleMode(scaleMode);
        }
    }

    /**
     * 设置旋转模式
     *
     * @param rotateMode RotateMode
     */
    public void setRotateMode(IVideoView.RotateMode rotateMode) {
        if (mDisPlayView != null) {
            mDisPlayView.setRotateMode(rotateMode);
        }
    }

    /**
     * 设置圆角
     *
     * @param radius 圆角半径
     */
    public void setRoundCorner(float radius) {
        if (mDisPlayView != null) {
            mDisPlayView.setRoundCorner(radius);
        }
    }

    /**
     * 设置层级
     * 在surfaceView才有效
     *
     * @param onTop true:放到最上层
     */
    public void setZOrderOnTop(boolean onTop) {
        // Z order only applies to a SurfaceView renderer.
        if (mRenderViewType == IVideoView.RenderViewType.TextureView) {
            return;
        }
        if (mDisPlayView != null) {
            // The view is taken out of the parent, flagged, and then added again, so the new Z
            // order is applied on the fresh attach.
            mDisPlayView.detachView();
            mDisPlayView.setZOrderOnTop(onTop);
            mDisPlayView.attachView();
        }
    }

    /**
     * 根据类型获取渲染器
     *
     * @param renderType 类型
     * @return IRenderView
     */
    private IRenderView getDisplayView(IVideoView.RenderViewType renderType) {
        IRenderView displayView;
        if (renderType == IVideoView.RenderViewType.TextureView) {
            displayView = new TextureRenderView(parent);
        } else {
            displayView = new SurfaceRenderView(parent);
            // SurfaceView renderers start on top by default.
            displayView.setZOrderOnTop(true);
        }
        // Creates the child view now; without it, attachView would return early.
        displayView.initView();
        return displayView;
    }

    /**
     * 恢复渲染界面
     */
    public void resume() {
        // Rebuilds only after a release, and falls back to a SurfaceView when nothing was created
        // before.
        if (mDisPlayView == null) {
            //恢复渲染view 使用上一次的打開的view
            createRenderView(mLastRenderViewType == null ? IVideoView.RenderViewType.SurfaceView : mLastRenderViewType);
        }

    }

    /**
     * 创建渲染器
     *
     * @param renderViewType Rendertype
     */
    public void createRenderView(IVideoView.RenderViewType renderViewType) {
        PLog.d("设置渲染器,设置类型=" + renderViewType.name() + ",当前类型=" + (mRenderViewType == null ? "null" : mRenderViewType.name()));
        // Requesting the active type again keeps the existing renderer and its surface.
        if (mRenderViewType == renderViewType && mDisPlayView != null) {
            return;
        }
        releaseRenderView();
        mDisPlayView = getDisplayView(renderViewType);
        mRenderViewType = renderViewType;
        mLastRenderViewType = renderViewType;
        PLog.d("创建渲染视图:" + mRenderViewType.name());
        // The wrapper reads mListener on each event, so a listener set after creation still
        // receives callbacks.
        mDisPlayView.setOnRenderStatusListener(new IRenderView.OnRenderStatusListener() {
            @Override
            public void onSurfaceCreated(Surface surface) {
                if (null != mListener) {
                    mListener.onSurfaceCreated(surface);
                }
            }

            @Override
            public void onSurfaceSizeChanged() {
                if (null != mListener) {
                    mListener.onSurfaceSizeChanged();
                }
            }

            @Override
            public void onSurfaceDestroy() {
                if (null != mListener) {
                    mListener.onSurfaceDestroy();

                }
            }

            @Override
            public void onScreenshot(Bitmap bitmap) {
                if (null != mListener) {
                    mListener.onScreenshot(bitmap);
                }
            }
        });
        mDisPlayView.setSurfaceReuse(true);
        // The cached video size is pushed before attach, so the first layout pass can size the
        // view.
        mDisPlayView.setVideoSize(mVideoWidth, mVideoHeight, mVideoRotate);
        mDisPlayView.attachView();
        parent.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);

    }

    /**
     * 请求截图数据
     */
    public void screenshot() {
        if (mDisPlayView == null) {
            return;
        }
        // The bitmap arrives asynchronously through the listener's onScreenshot.
        mDisPlayView.getBitmap();
    }

    /**
     * 释放渲染view
     */
    public void releaseRenderView() {
        if (mDisPlayView == null) {
            return;
        }
        PLog.log("释放渲染视图");
        if (parent != null) {
            parent.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
        }
        // The destroy event is sent here directly because the renderer's listener is cleared next,
        // after which its own surface callbacks no longer reach mListener.
        if (null != mListener) {
            mListener.onSurfaceDestroy();
        }
        mDisPlayView.setOnRenderStatusListener(null);
        mDisPlayView.detachView();
        mDisPlayView = null;
        // The last created type is kept separately, so resume recreates the same type.
        mRenderViewType = null;
    }
}
