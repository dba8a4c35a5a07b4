/*
 * No-op AbstractToast that HtToast.Builder returns when it shows nothing on the calling thread, so
 * callers never get null.
 */
package com.garvabex.parents.common.toast;

public class EmptyToast extends AbstractToast {
    @Override
    public void show() {

    }

    @Override
    public void cancel() {

    }
}
