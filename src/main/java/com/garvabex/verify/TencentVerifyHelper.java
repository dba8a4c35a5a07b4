package com.garvabex.verify;

import android.content.Context;

import com.tencent.captchasdk.TCaptchaDialog;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * 图形验证码（腾讯验证码）封装：弹出验证，校验通过后把 ticket / randstr 交回。
 */
public class TencentVerifyHelper {

    /** 验证码应用 id */
    public static final String CAPTCHA_APP_ID = "parents_captcha";

    public interface VerifyCallback {
        void verifySuccess();

        void verifyFailed(int errorCode, String errorMsg);

        void track(String eventName, Map<String, String> property);
    }

    public interface TicketCallback {
        void onTicket(String ticket, String randstr);

        void onFailed(int errorCode, String errorMsg);
    }

    public static void verify(Context context, String scene, VerifyCallback track, TicketCallback callback) {
        Map<String, String> show = new HashMap<>();
        show.put("scene", scene == null ? "" : scene);
        track.track("captcha_show", show);
        TCaptchaDialog dialog = new TCaptchaDialog(context, CAPTCHA_APP_ID, (JSONObject result) -> {
            int ret = result.optInt("ret", -1);
            Map<String, String> property = new HashMap<>();
            property.put("scene", scene == null ? "" : scene);
            property.put("ret", String.valueOf(ret));
            track.track("captcha_result", property);
            if (ret == 0) {
                callback.onTicket(result.optString("ticket"), result.optString("randstr"));
            } else {
                callback.onFailed(ret, result.optString("errMessage", "验证失败"));
            }
        }, null);
        dialog.show();
    }
}
