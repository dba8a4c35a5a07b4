/*
 * Builds playback analytics events and hands them to an EventsInterceptor as JSON. initData
 * creates or clears a shared context map that holds session fields such as URL, status, speed,
 * progress and duration. Each track method copies that map and adds its own event fields, so the
 * shared map is not changed by reporting. The expected order is initData, then prepare to start
 * timing, ready to record the time to first frame, start to send the begin event, and finish or
 * quit to send the end event. Seek and buffering durations are timed between paired start and stop
 * calls.
 */
package com.garvabex.media.manage;

import com.garvabex.media.interceptors.EventsInterceptor;
import com.garvabex.media.video.VideoStatus;
import com.garvabex.media.video.VideoTimeUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class PlayerEventManage {

    private Map<String, Object> map;
    private EventsInterceptor interceptor;
    private String businessName;
    private long prepareTime;//首帧时间
    private int errorNum;//视频用户答题错误次数
    private int loadingNum;//视频缓冲次数


    /**
     * Set by finish so that a later quit sends no second end event; prepare clears it.
     */
    private boolean isFinish;

    private long prepareStartTime;//准备时间起始时间

    // 拖动时间
    private float seekVideoPosition;
    /**
     * Nonzero only while a seek is being timed; while it is set, startLoading does not time
     * buffering.
     */
    private long seekStartTime;

    // 缓冲时间
    private long loadingStartTime;

    public void setEventsInterceptor(EventsInterceptor interceptor) {
        this.interceptor = interceptor;
    }

    private void resetData() {
        isFinish = false;

        prepareStartTime = 0;

        seekStartTime = 0;
        seekVideoPosition = 0;

        loadingStartTime = 0;
        loadingNum = 0;
        errorNum = 0;
    }

    /**
     * 设置分析名
     */
    public void setBusinessName(String name) {
        this.businessName = name;
    }

    /**
     * 初始化数据
     */
    public void initData(String videoName, float speed) {
        // Until initData runs, changeStatus, changeVideoProgress, prepare, finish and quit skip
        // their map work.
        if (map == null) {
            map = new HashMap<>();
        } else {
            map.clear();
        }

        map.put("context_module_name", businessName);
        map.put("context_version", "2.0.2");

        map.put("context_video_url", videoName);

        // Each session starts in the prepare state with zero progress and zero duration until
        // later calls overwrite them.
        map.put("context_status", VideoStatus.STATE_PREPARE.getValue());

        map.put("context_speed", speed);

        map.put("data_context_videoProgress", 0);
        map.put("totalDurationTime", 0);
    }

    /**
     * 更新播放状态
     */
    public void changeStatus(VideoStatus status) {
        if (map == null) return;
        map.put("context_status", status.getValue());
    }

    /**
     * 实时进度
     */
    public void changeVideoProgress(float progress) {
        if (map == null) return;
        map.put("data_context_videoProgress", progress);
    }

    /**
     * 初始化连接数据
     */
    public void prepare(String prepareUrl, String videoModel, String playType) {
        // resetData runs even when there is no map, so counters and timers restart on every
        // prepare.
        resetData();
        if (map == null) return;

        map.put("current_url", prepareUrl);
        map.put("playerType", playType);
        map.put("context_video_videoMode", videoModel);

        // A nonzero start time marks preparation in progress; startLoading ignores buffering
        // during it, and trackVVSTART clears it.
        prepareStartTime = System.currentTimeMillis();
    }

    /**
     * 视频总时长
     */
    public void setVideoDuration(float duration) {
    }

    /**
     * 开始播放
     */
    public void ready(float duration) {
        if (map != null) {
            map.put("totalDurationTime", duration);
        }
        // Time to first frame: prepare at 10000 ms and ready at 11500 ms gives 1500 ms, which
        // start then reports.
        prepareTime = System.currentTimeMillis() - prepareStartTime;
    }

    /**
     * 播放成功
     */
    public void start() {
        // Reports success with error code 0 and an empty message.
        trackVVSTART(true, 0, "", prepareTime);
    }

    /**
     * 播放结束
     */
    public void finish() {
        if (map == null) return;
        isFinish = true;
        // isFinish is set before reporting, so a quit afterwards sends nothing; the end event
        // carries the buffering count and the error count.
        trackVVEND(true, loadingNum, errorNum);
    }

    public void startSeek(float currentVideoPosition) {
        this.seekVideoPosition = currentVideoPosition;
        seekStartTime = System.currentTimeMillis();
    }

    /**
     * 拖动时间戳上报埋点
     */
    public void stopSeek(float newVideoPosition) {
        // Without a matching startSeek the start time is zero and nothing is reported.
        if (seekStartTime <= 0) return;

        trackSeek(seekVideoPosition, newVideoPosition,
                System.currentTimeMillis() - seekStartTime);
        // Clearing the start time also lets startLoading time buffering again.
        seekVideoPosition = 0;
        seekStartTime = 0;
    }

    /**
     * 开始加载缓冲时间戳
     */
    public void startLoading() {
        // Clears the timestamp first, so buffering that starts during a seek or during preparation
        // leaves no stale value for stopLoading.
        loadingStartTime = 0;
        if (seekStartTime > 0) return;
        if (prepareStartTime > 0) return;
        loadingStartTime = System.currentTimeMillis();
    }

    /**
     * 加载结束缓冲时间上报
     */
    public void stopLoading() {
        long now = System.currentTimeMillis();
        // Returns when no buffering was timed or when the clock has not moved past the start.
        if (loadingStartTime <= 0) return;
        if (loadingStartTime >= now) return;
        final long loadingTime = now - loadingStartTime;
        //小于200ms不上报
        if (loadingTime <= 200) return;

        // Buffering that starts at 5000 ms and stops at 5350 ms lasts 350 ms, so it is counted in
        // loadingNum and reported; 150 ms would have returned above.
        loadingNum++;
        trackLoading(loadingTime);
        loadingStartTime = 0;
    }

    /**
     * 准备缓冲错误
     */
    public void prepareError(int errorCode, String errorMsg) {
        // Preparation time is measured up to the failure and sent as an unsuccessful begin event
        // with the error code and message.
        prepareTime = System.currentTimeMillis() - prepareStartTime;

        trackVVSTART(false, errorCode, errorMsg, prepareTime);
    }

    /**
     * 播放错误
     */
    public void error(boolean isAuto, float videoPosition, int errorCode, String errorMsg) {
        trackVVERROR(isAuto, videoPosition, errorCode, errorMsg);
    }


    /**
     * 手动退出
     */
    public void quit() {
        // Sends an unfinished end event only if finish has not already sent one.
        if (!isFinish && map != null) {
            trackVVEND(false, loadingNum, errorNum);
        }
    }


    /**
     * 播放开始
     */
    private void trackVVSTART(boolean isStart, int costCode, String costMsg, long loadingTime) {
        // Works on a copy so that success and error fields do not carry over into later events.
        Map<String, Object> map = new HashMap<>(this.map);

        map.put("context_is_success", isStart);

        // VideoTimeUtils.msToSecond converts the duration from milliseconds to seconds before it
        // is reported.
        map.put("loadingTime", VideoTimeUtils.msToSecond(loadingTime));

        if (!isStart) {
            map.put("context_errorCode", costCode);
            map.put("context_errorMsg", costMsg);
        }

        // Clearing both times makes the next begin event measure a fresh preparation and lets
        // startLoading time buffering again.
        prepareTime = 0;
        prepareStartTime = 0;


        track("sdk_video_begin", map);
    }

    /**
     * 播放结束
     */
    private void trackVVEND(boolean isFinish, int loadingTime, int errorNum) {
        Map<String, Object> map = new HashMap<>(this.map);

        map.put("context_isFinish", isFinish);

        // The value here is loadingNum, the number of buffering periods that were reported.
        map.put("context_loaderTimes", loadingTime);

        map.put("questionCount", errorNum);

        track("sdk_video_end", map);
    }

    /**
     * 播放错误
     */
    private void trackVVERROR(boolean isAuto, float videoPosition, int errorCode, String errorMsg) {
        Map<String, Object> map = new HashMap<>(this.map);

        map.put("context_errorCode", errorCode);

        map.put("context_errorMsg", errorMsg);

        map.put("context_currentTime", videoPosition);

        map.put("context_isTips", isAuto);

        track("sdk_video_error", map);
    }

    /**
     * 上报拖拽时间戳
     */
    private void trackSeek(float curTime, float seekTime, long costTime) {
        Map<String, Object> map = new HashMap<>(this.map);
        map.put("loadingTime", VideoTimeUtils.msToSecond(costTime));

        map.put("videoSeekAgo", curTime);
        map.put("videoSeekLater", seekTime);

        track("sdk_video_seek", map);
    }

    /**
     * 上报缓冲时间戳
     */
    private void trackLoading(long loadingTime) {
        Map<String, Object> map = new HashMap<>(this.map);
        map.put("loadingTime", VideoTimeUtils.msToSecond(loadingTime));

        track("sdk_video_load", map);
    }


    /**
     * Events are dropped when no interceptor is set; failures in JSON conversion or in the
     * interceptor are caught and printed, so they do not reach the caller.
     */
    private void track(final String eventId, final Map<String, Object> map) {
        try {
            if (interceptor != null) {
                interceptor.trackEvent(eventId, new JSONObject(map));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
