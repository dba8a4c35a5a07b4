package com.garvabex.parents.common;

import android.app.Application;

/**
 * common 模块（toast 等）取 Application 的入口。CustomApplication 启动时经 base.CommonKit.with 传入；
 * 传入之前 getApplication 返回 null。
 */
public final class CommonKit {

    private static Application sApplication;

    private CommonKit() {
    }

    public static void with(Application application) {
        sApplication = application;
    }

    public static Application getApplication() {
        return sApplication;
    }
}
