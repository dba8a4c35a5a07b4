/*
 * Receives broadcasts with the action HT_RECEIVE_MESSAGE and hands their content, extra and delay
 * extras to the callback given at construction; other actions are ignored.
 */
package com.garvabex.parents.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.google.gson.Gson;
import com.garvabex.logan.HtLogan;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

public class IMMessagesReceiver extends BroadcastReceiver {
  private Gson gson = new Gson();
  private ReceiveMessageCallback callback;

  public IMMessagesReceiver(ReceiveMessageCallback callback) {
    this.callback = callback;
  }

  @Override
  public void onReceive(Context context, Intent intent) {
    // Analytics tracking runs before the null check, so it sees every delivery.
    PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
    if (intent == null) return;
    try {
      if ("HT_RECEIVE_MESSAGE".equals(intent.getAction())) {
        String content =
                intent.getStringExtra("content");
        String extra =
                intent.getStringExtra("extra");
        // A missing delay extra becomes 0.
        long timeStamp = intent.getLongExtra("delay",0);
        if (callback != null) {
          callback.onReceive(content, extra, timeStamp);
        }
      }
    } catch (Exception e) {
      // Any exception, including one thrown by the callback, is logged with its message and not
      // rethrown.
      HtLogan.INSTANCE.i("收到腾讯云消息失败:" + e.getMessage());
    }
  }

  public interface ReceiveMessageCallback {
    void onReceive(String content, String extra, long timeStamp);
  }
}
