/*
 * Tracking for the teacher Q&A panel. Each public method names one event and passes its properties
 * to track as alternating key and value arguments. track builds a JSONObject from them and hands
 * it to the Sensors Analytics SDK, swallowing any failure so that tracking never interrupts the
 * panel.
 */
package com.garvabex.impanel;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 学习辅助（老师答疑面板）埋点
 */
public class LearningAssistBPUtil {

    private LearningAssistBPUtil() {
    }

    private static void track(String event, Object... keyValues) {
        JSONObject properties = new JSONObject();
        try {
            // Arguments are read two at a time and a trailing unpaired one is ignored, so ("code",
            // 0, "result") yields only {"code":0}.
            for (int i = 0; i + 1 < keyValues.length; i += 2) {
                properties.put((String) keyValues[i], keyValues[i + 1]);
            }
        } catch (JSONException ignored) {
        }
        try {
            SensorsDataAPI.sharedInstance().track(event, properties);
        } catch (Exception ignored) {
        }
    }

    public static void emojiChoiceClick(int no) {
        track("im_emoji_choice_click", "emoji_no", no);
    }

    public static void emojiClick() {
        track("im_emoji_click");
    }

    public static void wordsClick() {
        track("im_words_click");
    }

    public static void wordsSendClick(int code, String result) {
        // Sends {"code": code, "result": result}; the record, resend and screenshot send events
        // use the same shape.
        track("im_words_send_click", "code", code, "result", result);
    }

    public static void imRecordClick() {
        track("im_record_click");
    }

    public static void imRecordStartClick() {
        track("im_record_start_click");
    }

    public static void recordSendClick(int code, String result) {
        track("im_record_send_click", "code", code, "result", result);
    }

    public static void resendClick(int code, String result) {
        track("im_resend_click", "code", code, "result", result);
    }

    public static void screenShotSendClick(int code, String result) {
        track("im_screenshot_send_click", "code", code, "result", result);
    }

    public static void voiceListenClick(String url) {
        // JSONObject.put with a null value removes the key, so a null url sends the event without
        // it.
        track("im_voice_listen_click", "url", url);
    }

    public static void pictureOpenClick(String url) {
        track("im_picture_open_click", "url", url);
    }

    public static void teacherOffline() {
        track("im_teacher_offline");
    }

    public static void teacherClose() {
        track("im_teacher_close");
    }

    /**
     * @param type word / picture / record
     */
    public static void msgReceive(String type) {
        track("im_msg_receive", "type", type);
    }
}
