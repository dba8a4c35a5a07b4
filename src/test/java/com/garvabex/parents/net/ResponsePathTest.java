/*
 * Passes hand-built BaseResponse envelopes through DataTransformUtil.transformData via
 * Observable.just and blocks for the first item. A success envelope becomes an Optional of its
 * data, empty when the data is null, while an error envelope makes blockingFirst throw
 * ApiException. installAppParams registers an AppParamsImpl action whose tokenInvalid records its
 * two flags, so each test can check whether dealFailException logs out. No Robolectric runner is
 * used, and the context and application handed to AppParamsImpl are null.
 */
package com.garvabex.parents.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Application;
import android.content.Context;
import android.webkit.WebView;
import com.garvabex.parents.base.AppParamsImpl;
import com.garvabex.parents.base.rx.Optional;
import com.garvabex.parents.net.exception.ApiException;
import com.garvabex.parents.rx.DataTransformUtil;
import io.reactivex.Observable;
import java.util.ArrayList;
import java.util.List;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;

/**
 * The response path: the envelope (net.BaseResponse) becomes an Optional of its data on success
 * and an ApiException with the server's message and code otherwise; the token-invalid code
 * reaches the app's tokenInvalid callback.
 */
public class ResponsePathTest {

    /**
     * Each tokenInvalid call appends its flags as "isShowToast,isJumpLoginPage", so tests can
     * check both how many calls there were and which flags each had.
     */
    private final List<String> tokenInvalidCalls = new ArrayList<>();

    @Before
    public void installAppParams() {
        // Runs before each test because dealFailException reaches the recorded tokenInvalid
        // through AppParamsImpl. The final argument is an empty lambda.
        AppParamsImpl.Companion.get().init(new AppParamsImpl.Params() {
            public Context context() { return null; }
            public Application getApplication() { return null; }
            public boolean isDebug() { return true; }
            public String deviceId() { return ""; }
            public String versionName() { return ""; }
            public String channel() { return ""; }
            public String formatBrandToUpdateStandard() { return ""; }
            public String statisticUrl() { return ""; }
            public String session() { return ""; }
        }, new AppParamsImpl.Action() {
            public void netBuryInfo(String event, JSONObject data) {}
            public void tokenInvalid(boolean isShowToast, boolean isJumpLoginPage) {
                tokenInvalidCalls.add(isShowToast + "," + isJumpLoginPage);
            }
            public void statistics(String event, JSONObject property) {}
            public void imageOperateDialog(String image, JSONArray actions, WebView webView) {}
        }, new AppParamsImpl.Helper() {
            public void statistics(String event, JSONObject property) {}
            public void phone(String phone) {}
        }, () -> { });
    }

    @Test
    public void successGivesTheData() {
        // The first and second constructor arguments each carry a code, the fourth the message and
        // the last the data. Code 0 with data "hello" passes through as a present Optional.
        Optional<String> result = DataTransformUtil.INSTANCE
                .transformData(Observable.just(new BaseResponse<>(0, null, null, "", "hello")))
                .blockingFirst();
        assertFalse(result.isEmpty());
        assertEquals("hello", result.get());
    }

    @Test
    public void successWithoutDataIsEmpty() {
        // With every field null the envelope still counts as success, and the Optional is simply
        // empty.
        Optional<String> result = DataTransformUtil.INSTANCE
                .transformData(Observable.just(new BaseResponse<String>(null, null, null, null, null)))
                .blockingFirst();
        assertTrue(result.isEmpty());
    }

    @Test
    public void errorEnvelopeBecomesApiExceptionWithTheServerMessage() {
        try {
            // Here 2001 sits in the second argument with the first left null, and that alone fails
            // the envelope.
            DataTransformUtil.INSTANCE
                    .transformData(Observable.just(new BaseResponse<String>(null, 2001, null, "手机号格式错误", null)))
                    .blockingFirst();
            fail("an error envelope must not pass");
        } catch (ApiException e) {
            assertEquals("手机号格式错误", e.getErMsg());
            assertEquals("手机号格式错误", e.getMessage());
            assertEquals(2001, e.getErrCode());
            // dealFailException on an ordinary error code must not reach tokenInvalid, so the list
            // stays empty.
            e.dealFailException();
            assertTrue("only the token-invalid code logs out", tokenInvalidCalls.isEmpty());
        }
    }

    @Test
    public void tokenInvalidCodeLogsOut() {
        try {
            DataTransformUtil.INSTANCE
                    .transformData(Observable.just(new BaseResponse<String>(ApiException.TOKEN_INVALID_CODE, null, null, "", null)))
                    .blockingFirst();
            fail("an error envelope must not pass");
        } catch (ApiException e) {
            // The envelope's message is empty, and the exception carries a fixed default text in
            // its place.
            assertEquals("数据错误", e.getErMsg());
            e.dealFailException();
            // The token-invalid code calls tokenInvalid exactly once, with isShowToast true and
            // isJumpLoginPage false.
            assertEquals(1, tokenInvalidCalls.size());
            assertEquals("true,false", tokenInvalidCalls.get(0));
        }
    }
}
