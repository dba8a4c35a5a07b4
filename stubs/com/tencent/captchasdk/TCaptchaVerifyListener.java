// Stand-in for the photo-captcha service's result listener (Tencent captcha SDK), which no public registry
// serves. The result is {"ret":0,"ticket":...,"randstr":...,"appid":...} on a pass, ret != 0 otherwise.
package com.tencent.captchasdk;

import org.json.JSONObject;

public interface TCaptchaVerifyListener {
    void onVerifyCallback(JSONObject result);
}
