/*
 * Hosts a video render view inside a parent ViewGroup and sizes it from the video's dimensions,
 * its rotation, the scale mode and the parent's measured size. Subclasses create the concrete view
 * in createRenderView and report surface events and screenshots through OnRenderStatusListener.
 * Callers run initView first, then attachView, which adds the child at a 1x1 placeholder size and
 * then computes its real layout. setVideoSize, setScaleMode, setRotateMode and parentSizeChanged
 * each rerun that computation in updateViewParams. View changes go through runOnUiThread, which
 * runs inline on the main thread and otherwise posts to the parent.
 */
package com.garvabex.media.view.display;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Outline;
import android.graphics.Rect;
import android.os.Build;
import android.os.Looper;
import android.view.Gravity;
import android.view.Surface;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.view.ViewParent;
import android.widget.FrameLayout;

import com.garvabex.media.PLog;
import com.garvabex.media.view.IVideoView;

/**
 * <br/>说明:渲染视图的基类
 */
public abstract class IRenderView {


    /**
     * 添加视图的父控件
     */
    private final ViewGroup mParent;


    /**
     * 缩放类型
     */
    private IVideoView.ScaleMode mScaleMode;


    /**
     * 旋转类型
     */
    private IVideoView.RotateMode mRotateMode;
    /**
     * Placeholder width and height given to the child in attachView; updateViewParams treats a
     * parent measured at exactly this size on one side as not yet laid out and uses the video's
     * own size on that side instead.
     */
    private final int DEFAULT_SIZE = 1;

    /**
     * 状态回调
     */
    protected OnRenderStatusListener mOnRenderStatusListener;

    /**
     * These stay 0 until setVideoSize supplies real values, and updateViewParams does nothing
     * while either dimension is 0.
     */
    private int mVideoWidth = 0;
    private int mVideoHeight = 0;
    private int mVideoRotate = 0;

    /**
     * 渲染View
     */
    private View mChildView;

    /**
     * 构造
     *
     * @param parent 父控件
     */
    IRenderView(ViewGroup parent) {
        this.mParent = parent;
        // These defaults keep both modes non-null from the start, since the setters ignore null
        // and updateViewParams reads the fields directly.
        mScaleMode = IVideoView.ScaleMode.SCALE_ASPECT_FILL;
        mRotateMode = IVideoView.RotateMode.ROTATE_0;
    }


    /**
     * 初始化渲染的View
     */
    public void initView() {
        // Must run before attachView, detachView, setRoundCorner or setZOrderOnTop, because all of
        // them return early while the child view is null.
        mChildView = createRenderView(mParent.getContext());
    }


    /**
     * Provide view for render video picture.
     * 创建渲染的View
     *
     * @param context Context 上下文
     * @return 渲染的控件
     */
    protected abstract View createRenderView(Context context);


    /**
     * Subclasses call this from their surface callbacks and from getBitmap; RenderViewHelper
     * installs a wrapper that forwards each event to its own listener.
     */
    public interface OnRenderStatusListener {
        /**
         * Triggered when the render view is created
         * 当渲染画面的view被创建的时候回调
         */
        void onSurfaceCreated(Surface surface);


        /**
         * 当View的大小发生变化
         */
        void onSurfaceSizeChanged();

        /**
         * Triggered when the render view is destroyed.
         * 当渲染画面的view销毁的时候回调
         */
        void onSurfaceDestroy();

        /**
         * Receives the result of a getBitmap request; the surface renderer passes null whenever a
         * capture can't be made.
         */
        void onScreenshot(Bitmap bitmap);
    }


    /**
     * 当View被分离
     */
    public void detachView() {
        if (mChildView == null) {
            return;
        }
        // The child is removed only if it is still in this parent, so a second detach, or a detach
        // after the view has moved elsewhere, leaves the view tree untouched.
        runOnUiThread(() -> {
            ViewParent viewParent = mChildView.getParent();
            if (viewParent == mParent) {
                mParent.removeView(mChildView);
            }
        });
    }


    /**
     * <p>根据传进来的videoSize值尝试计算出宽高</p>
     * <p>当调用 {@link #setScaleMode} 或者 {@link #setRotateMode} 方法的时候，会触发</P>
     *
     * @param videoWidth  视频实际宽度
     * @param videoHeight 视频实际高度
     */
    public void setVideoSize(int videoWidth, int videoHeight, int videoRotate) {
        // The values are stored before the UI-thread work runs, so any later updateViewParams,
        // including the one in attachView, sees them.
        mVideoWidth = videoWidth;
        mVideoHeight = videoHeight;
        mVideoRotate = videoRotate;
        runOnUiThread(this::updateViewParams);
    }

    /**
     * 设置显示模式，会触发尝试更新宽高
     *
     * @param scaleMode 模式
     */
    public void setScaleMode(IVideoView.ScaleMode scaleMode) {
        setScaleModeInner(scaleMode);
        runOnUiThread(this::updateViewParams);
    }

    /**
     * 参数为空时忽略
     */
    private void setScaleModeInner(IVideoView.ScaleMode scaleMode) {
        // A null mode keeps the previous one, while setScaleMode still recomputes the layout
        // afterwards.
        if (scaleMode != null) {
            this.mScaleMode = scaleMode;
        }
    }

    /**
     * 设置旋转模式
     *
     * @param rotateMode 旋转模式
     */
    public void setRotateMode(IVideoView.RotateMode rotateMode) {
        setRotateModeInner(rotateMode);
        updateViewParams();
    }

    /**
     * 参数为空时忽略
     */
    private void setRotateModeInner(IVideoView.RotateMode rotateMode) {
        if (rotateMode != null) {
            this.mRotateMode = rotateMode;
        }
    }

    public void setRoundCorner(final float radius) {
        if (mChildView == null) {
            return;
        }

        // Outline clipping exists from Lollipop (API 21); on older releases this call has no
        // effect.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mChildView.setOutlineProvider(new ViewOutlineProvider() {
                @Override
                public void getOutline(View view, Outline outline) {
                    Rect rect = new Rect();
                    view.getGlobalVisibleRect(rect);
                    // Only the width and height of the visible rectangle are used, and the outline
                    // is placed at 0,0 in the view's own coordinates, so a view that is partly
                    // clipped gets a smaller rounded rectangle.
                    Rect selfRect = new Rect(0, 0, rect.right - rect.left - 0, rect.bottom - rect.top
                            - 0);
                    outline.setRoundRect(selfRect, radius);
                }
            });
            mChildView.setClipToOutline(true);
        }
    }


    public void setZOrderOnTop(boolean onTop) {
        if (mChildView == null) {
            return;
        }
        // Only a SurfaceView has its own window layer; both flags are set to the same value, and
        // other view types are left as they are.
        if (mChildView instanceof SurfaceView) {
            ((SurfaceView) mChildView).setZOrderOnTop(onTop);
            ((SurfaceView) mChildView).setZOrderMediaOverlay(onTop);
        }
    }


    /**
     * 尝试更新View的显示参数
     */
    private void updateViewParams() {
        if (mParent == null) {
            return;
        }
        // Nothing can be computed until the video size is known.
        if (mVideoHeight == 0 || mVideoWidth == 0) {
            return;
        }

        int viewWidth = mParent.getMeasuredWidth();
        int viewHeight = mParent.getMeasuredHeight();

        // A parent that hasn't been measured reports 0; the computation is repeated when the
        // layout changes, through parentSizeChanged.
        if (viewWidth == 0 || viewHeight == 0) {
            return;
        }

        // Only subclasses that rotate by swapping sizes get this. A total of 90 or 270, modulo 360,
        // swaps the container, so a 1080x607 parent with a 90 degree video is laid out as
        // 607x1080.
        if (rotateRenderView(mRotateMode)) {
            int sum = (mVideoRotate + mRotateMode.getValue()) % 360;
            if (sum == 90 || sum == 270) {
                viewWidth = mParent.getMeasuredHeight();
                viewHeight = mParent.getMeasuredWidth();
            }
        }

        // 父控件尺寸为占位值时，先以视频原始尺寸代替
        int finalHeight = viewHeight == DEFAULT_SIZE ? mVideoHeight : viewHeight;
        int finalWidth = viewWidth == DEFAULT_SIZE ? mVideoWidth : viewWidth;

        // For SCALE_TO_FILL a real parent size is used as it is; a placeholder width becomes -1
        // (MATCH_PARENT) and a placeholder height becomes -2 (WRAP_CONTENT).
        if (mScaleMode == IVideoView.ScaleMode.SCALE_TO_FILL) {
            finalWidth = finalWidth == viewWidth ? finalWidth : -1;
            finalHeight = finalHeight == viewHeight ? finalHeight : -2;
        } else {
            // Both sides come from the parent, so the video is scaled into the parent by
            // getAspectRatio.
            if (finalWidth == viewWidth && finalHeight == viewHeight) {
                int[] aspectRatio = getAspectRatio(viewWidth, viewHeight);
                finalWidth = aspectRatio[0];
                finalHeight = aspectRatio[1];

            } else if (finalWidth != viewWidth && finalHeight == viewHeight) {
                // Only the height is real here, so the width follows the video's aspect ratio.
                finalWidth = (int) (finalHeight * 1.0f / mVideoHeight * mVideoWidth);

            } else if (finalWidth == viewWidth) {
                finalHeight = (int) (finalWidth * 1.0f / mVideoWidth * mVideoHeight);
            }
        }


        PLog.d("IRenderView->" + "计算View的最终大小,width=" + finalWidth + " height=" + finalHeight);


        // The computed width and height replace the MATCH_PARENT defaults, and the child is
        // centred in the parent.
        FrameLayout.LayoutParams layoutParams =
                new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        //noinspection SuspiciousNameCombination
        layoutParams.width = finalWidth;
        //noinspection SuspiciousNameCombination
        layoutParams.height = finalHeight;
        layoutParams.gravity = Gravity.CENTER;

        // Skipped once the child has been detached, so a late posted update can't resize a view
        // that is no longer in the parent.
        if (mChildView != null && mChildView.getParent() == mParent) {
            mChildView.setLayoutParams(layoutParams);
        }
    }


    /**
     * Fits the video inside the container while keeping its aspect ratio. For example, a 1920x1080
     * video in a 1080x1920 container gives scaleWidth 0.5625; the scaled height of 607.5 fits, so
     * the result is 1080x607.
     */
    private int[] getAspectRatio(final int containerWidth, final int containerHeight) {
        float scaleWidth = 1f * containerWidth / mVideoWidth;
        float scaleHeight = 1f * containerHeight / mVideoHeight;
        int[] shape = new int[]{0, 0};

        // For SCALE_ASPECT_FILL, a video smaller than the container on both sides is scaled up by
        // the same width-first rule, so 640x360 in 1080x1920 becomes 1080x607.
        if (mScaleMode == IVideoView.ScaleMode.SCALE_ASPECT_FILL) {
            if (mVideoWidth < containerWidth && mVideoHeight < containerHeight) {
                if (mVideoHeight * scaleWidth <= containerHeight) {
                    shape[0] = containerWidth;
                    shape[1] = (int) (scaleWidth * mVideoHeight);
                } else {
                    shape[0] = (int) (scaleHeight * mVideoWidth);
                    shape[1] = containerHeight;
                }
                return shape;
            }
        }

        // SCALE_ASPECT_FIT keeps a video that already fits at its native size, so 640x360 stays
        // 640x360 in a 1080x1920 container.
        if (mScaleMode == IVideoView.ScaleMode.SCALE_ASPECT_FIT) {
            if (mVideoWidth <= containerWidth && mVideoHeight <= containerHeight) {
                shape[0] = mVideoWidth;
                shape[1] = mVideoHeight;
                return shape;
            }
        }

        // In every other case the video is scaled by the container width if the resulting height
        // fits, and otherwise by the container height.
        if (mVideoHeight * scaleWidth <= containerHeight) {
            shape[0] = containerWidth;
            shape[1] = (int) (scaleWidth * mVideoHeight);
        } else {
            shape[0] = (int) (scaleHeight * mVideoWidth);
            shape[1] = containerHeight;
        }
        return shape;
    }


    /**
     * 旋转View
     *
     * @param rotateMode rotate mode
     * @return true 在更新显示参数时通过交换宽高实现旋转 false 不通过交换宽高处理旋转
     */
    protected abstract boolean rotateRenderView(IVideoView.RotateMode rotateMode);


    /**
     * 应用View
     */
    public void attachView() {
        if (mChildView == null) {
            return;
        }
        runOnUiThread(() -> {
            ViewGroup.LayoutParams layoutParams =
                    new ViewGroup.LayoutParams(DEFAULT_SIZE, DEFAULT_SIZE);
            // The child goes in at index 0, below the parent's other children, and stays at 1x1
            // until updateViewParams applies the computed size.
            mParent.addView(mChildView, 0, layoutParams);
            setScaleModeInner(mScaleMode);
            setRotateModeInner(mRotateMode);
            updateViewParams();
        });
    }

    /**
     * 运行在主线程
     *
     * @param runnable run 内容
     */
    private void runOnUiThread(Runnable runnable) {
        // Work runs inline on the main thread, so callers already there see the change at once;
        // from other threads it is queued through the parent's post.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            mParent.post(runnable);
        }
    }

    public void setOnRenderStatusListener(OnRenderStatusListener onRenderStatusListener) {
        this.mOnRenderStatusListener = onRenderStatusListener;
    }

    /**
     * 请求截图事件
     * 该方法需要根据当前渲染模式 进行相应的截图工作，实际渲染的Bitmap由mOnRenderStatusListener回调把控
     */
    public abstract void getBitmap();

    /**
     * 当View的大小可能发生变化的时候调用该方法，比如全屏小屏切换的时候
     */
    public void parentSizeChanged() {
        // Called by RenderViewHelper's global layout listener whenever the parent's measured size
        // changes.
        runOnUiThread(this::updateViewParams);
    }

    /**
     * 设置是否复用渲染的Surface
     *
     * @param enable true:启用复用 false:禁止复用
     */
    public abstract void setSurfaceReuse(boolean enable);
}
