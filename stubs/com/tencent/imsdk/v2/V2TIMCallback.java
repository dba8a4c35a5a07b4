// Stand-in for Tencent IM (imsdk-plus) V2TIMCallback, which no public registry serves.
package com.tencent.imsdk.v2;

public interface V2TIMCallback {
    void onSuccess();

    void onError(int code, String desc);
}
