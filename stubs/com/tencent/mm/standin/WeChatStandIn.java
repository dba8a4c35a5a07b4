// Stand-in for the WeChat app's sign-in and share hand-over, which no public registry serves and which needs
// the WeChat app on the device. Sign-in answers at once, on the main thread, with a locally made auth code; a
// share or a mini-program launch is answered as done.
package com.tencent.mm.standin;

import android.os.Handler;
import android.os.Looper;

import java.util.UUID;

public final class WeChatStandIn {
    public interface AuthListener {
        void onAuthCode(String code);
    }

    public interface ResultListener {
        void onResult(boolean success);
    }

    private WeChatStandIn() {
    }

    public static void authorize(AuthListener listener) {
        String code = "wx-local-" + UUID.randomUUID();
        new Handler(Looper.getMainLooper()).post(() -> listener.onAuthCode(code));
    }

    public static void send(int scene, String kind, ResultListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onResult(true));
    }
}
