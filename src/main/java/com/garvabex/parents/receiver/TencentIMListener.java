package com.garvabex.parents.receiver;

import android.content.Context;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.garvabex.logan.HtLogan;
import com.garvabex.parents.CustomApplication;
import com.tencent.imsdk.v2.V2TIMSimpleMsgListener;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;

/**
 * 腾讯云 IM 群消息监听：收到的群文本消息以 "HT_RECEIVE_MESSAGE" 广播转发给页面
 * （IMMessagesReceiver）。
 */
public class TencentIMListener extends V2TIMSimpleMsgListener {

  @Override
  public void onRecvGroupTextMessage(String msgID, String groupID, V2TIMUserFullInfo sender, String text) {
    HtLogan.INSTANCE.i("收到腾讯云群消息，groupId：" + groupID + "，msgId：" + msgID);
    Context context = CustomApplication.Companion.getContext();
    Intent intent = new Intent("HT_RECEIVE_MESSAGE");
    // A local broadcast: it stays inside this app, and no other app can send one.
    intent.setPackage(context.getPackageName());
    intent.putExtra("content", text);
    intent.putExtra("extra", groupID);
    LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
  }
}
