package com.garvabex.media.arm64_v8a;

public final class R {
    private R() {
    }
}
