// Stand-in for Tencent IM (imsdk-plus) V2TIMSimpleMsgListener, which no public registry serves.
// Base of the app's TencentIMListener; V2TIMManager calls it with the group texts it holds.
package com.tencent.imsdk.v2;

public abstract class V2TIMSimpleMsgListener {
    public void onRecvGroupTextMessage(String msgID, String groupID, V2TIMUserFullInfo sender, String text) {
    }
}
