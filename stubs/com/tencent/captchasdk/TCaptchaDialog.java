// Stand-in for the photo-captcha service's dialog (Tencent captcha SDK), which no public registry serves and
// whose puzzle comes from a remote page. No remote check exists here: showing the dialog passes at once with
// a locally made ticket (ret 0), handed to the listener on the main thread; the dialog then closes.
package com.tencent.captchasdk;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.UUID;

public class TCaptchaDialog extends Dialog {
    private final String appId;
    private final TCaptchaVerifyListener listener;
    private final String bizState;

    public TCaptchaDialog(Context context, String appId, TCaptchaVerifyListener listener, String bizState) {
        super(context);
        this.appId = appId;
        this.listener = listener;
        this.bizState = bizState;
    }

    @Override
    public void show() {
        super.show();
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!isShowing()) {
                return;
            }
            dismiss();
            if (listener != null) {
                listener.onVerifyCallback(result());
            }
        });
    }

    private JSONObject result() {
        JSONObject json = new JSONObject();
        try {
            json.put("ret", 0);
            json.put("appid", appId);
            json.put("ticket", "local-" + UUID.randomUUID());
            json.put("randstr", "@" + Long.toHexString(System.nanoTime()));
            if (bizState != null) {
                json.put("bizState", bizState);
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return json;
    }
}
