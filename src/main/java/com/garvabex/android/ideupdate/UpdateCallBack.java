/*
 * Adds to UpdatePanel the callbacks for the pause and failure dialogs (shown, confirmed,
 * cancelled), each with a code and message, plus onJumpt.
 */
package com.garvabex.android.ideupdate;

/**
 * 更新面板的外部回调：面板事件以及面板上弹窗的操作
 */
public interface UpdateCallBack extends UpdatePanel {
    void onPausePop(int code, String msg);

    void onPausePositive(int code, String msg);

    void onPauseCancel(int code, String msg);

    void onFailPop(int code, String msg);

    void onFailPositive(int code, String msg);

    void onFailCancel(int code, String msg);

    void onJumpt();
}
