/*
 * Detects the soft keyboard by watching global layouts of a root view: when the visible window
 * frame is smaller than the root height by more than a quarter, the keyboard counts as open and
 * the difference is its height. attached registers the layout listener with a
 * KeyboardStateListener, and detached removes both. Opens are reported at once, closes after a
 * delay on the main thread, and an open cancels any pending close.
 */
package com.garvabex.parents.utils;

import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;

/**
 * 解决软件盘隐藏盖键盘问题.
 */
public class KeyboardManage {

  /**
   * Caches the first positive height read from the layout listener; once set, it is not refreshed.
   */
  private int keyboardHeight;
  private MyOnGlobalLayoutListener layoutListener;
  private View view;

  public KeyboardManage(Window window) {
    this(window.getDecorView());
  }

  public KeyboardManage(View view) {
    this.view = view;
    layoutListener = new MyOnGlobalLayoutListener(view);
  }

  public void attached(KeyboardStateListener listener) {
    if (view != null) {
      layoutListener.setListener(listener);
      view.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
    }
  }

  public void detached() {
    if (view != null) {
      layoutListener.setListener(null);
      view.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
    }
  }

  public int getKeyboardHeight() {
    if (keyboardHeight > 0) {
      return keyboardHeight;
    }
    if (layoutListener != null) {
      keyboardHeight = layoutListener.getKeyboardHeight();
    }
    return keyboardHeight;
  }

  public boolean isKeyboardOpen() {
    return layoutListener != null && layoutListener.isKeyboardOpened();
  }

  public interface KeyboardStateListener {
    void onKeyboardOpened(int keyboardHeight);
    void onKeyboardClosed();
  }

  static class MyOnGlobalLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    private final View rootView;
    private int currUsableHeight;
    private KeyboardStateListener listener;
    private int keyboardHeight;
    private boolean isKeyboardOpened;
    private Handler handler;

    public MyOnGlobalLayoutListener(View rootView) {
      this.rootView = rootView;
      currUsableHeight = 0;
      isKeyboardOpened = false;
      // Both delayed message codes end in onKeyboardClosed on the main thread; the codes differ
      // only so that each can be cancelled.
      handler = new Handler(Looper.getMainLooper(), new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
          if (msg.what == 1 || msg.what == 2) {
            if (listener != null) {
              listener.onKeyboardClosed();
            }
            return true;
          }
          return false;
        }
      });
    }

    public void setListener(KeyboardStateListener listener) {
      this.listener = listener;
    }

    public int getKeyboardHeight() {
      return keyboardHeight;
    }

    public boolean isKeyboardOpened() {
      return isKeyboardOpened;
    }


    /**
     * 会多次回调
     */
    @Override
    public void onGlobalLayout() {
      if (rootView != null) {
        Rect r = new Rect();
        rootView.getWindowVisibleDisplayFrame(r);
        int curHeight = r.bottom - r.top;
        // Work is done only when the visible height changed, since this callback fires on every
        // layout pass.
        if (curHeight != currUsableHeight) {
          int rootHeight = rootView.getRootView().getHeight();
          // For example, a 2000 px root with a visible frame of 1200 px gives a difference of 800,
          // above 500, so the keyboard is open with height 800; a difference of 100 stays under
          // the threshold.
          int heightDiff = rootHeight - (r.bottom - r.top);
          // 可见区域被遮挡超过四分之一时认为键盘已打开
          if (heightDiff > rootHeight / 4) {
            keyboardHeight = heightDiff;
            if (!isKeyboardOpened) {
              isKeyboardOpened = true;
              // A pending close from a brief height change is cancelled, so a quick close followed
              // by an open reports only the open.
              handler.removeMessages(1);
              handler.removeMessages(2);
              if (listener != null) {
                listener.onKeyboardOpened(keyboardHeight);
              }
            }
          } else {
            // Even with no keyboard open, any height change posts a close after 300 ms, while a
            // real close is posted after 50 ms.
            if (isKeyboardOpened) {
              isKeyboardOpened = false;
              // 延时通知键盘关闭
              handler.sendEmptyMessageDelayed(1, 50);
            } else {
              // 键盘未打开，延时通知键盘关闭
              handler.sendEmptyMessageDelayed(2, 300);
            }
          }
          currUsableHeight = curHeight;
        }
      }
    }
  }

}
