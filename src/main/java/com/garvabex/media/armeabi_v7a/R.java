package com.garvabex.media.armeabi_v7a;

public final class R {
    private R() {
    }
}
