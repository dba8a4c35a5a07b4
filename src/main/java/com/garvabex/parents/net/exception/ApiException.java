package com.garvabex.parents.net.exception;

import com.garvabex.parents.base.AppParamsImpl;

/**
 * A reply whose envelope reports failure: the server's message and code, and the reply's text
 * when there is one.
 */
public class ApiException extends RuntimeException {

    /** The server's code for a login token that is no longer valid. */
    public static final int TOKEN_INVALID_CODE = 9450;

    private final String erMsg;
    private final int errCode;
    private String response = "";

    public ApiException(String erMsg, int errCode) {
        super(erMsg);
        this.erMsg = erMsg;
        this.errCode = errCode;
    }

    public String getErMsg() {
        return erMsg;
    }

    public int getErrCode() {
        return errCode;
    }

    public String getResponse() {
        return response;
    }

    public void setResponse(String response) {
        this.response = response;
    }

    /**
     * Handles the codes that concern the whole app: an invalid token logs the user out with a
     * toast, as MainActivity does for the token refresh.
     */
    public void dealFailException() {
        if (errCode == TOKEN_INVALID_CODE) {
            AppParamsImpl.Companion.get().getA().tokenInvalid(true, false);
        }
    }
}
