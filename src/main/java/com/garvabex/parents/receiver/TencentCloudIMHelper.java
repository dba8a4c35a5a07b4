/*
 * Manages one process-wide connection to Tencent Cloud IM: init configures logging, registers a
 * connection-state listener and starts the SDK; connect logs in and, on success, joins the group
 * named by roomId as a meeting group, and only then starts receiving simple messages through
 * msgListener. disconnect stops message delivery and logs out, and unInit removes the state
 * listener and shuts the SDK down. Callers need init before connect, and setRoomId before the
 * login succeeds, since roomId is read when the login callback runs.
 */
package com.garvabex.parents.receiver;

import android.content.Context;
import android.util.Log;

import com.garvabex.logan.HtLogan;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMLogListener;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMSDKConfig;
import com.tencent.imsdk.v2.V2TIMSDKListener;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;

public class TencentCloudIMHelper {
  // 即时通信 IM 的 SDKAppID
  private static final int TENCENT_IM_SDK_APP_ID = 0;

  private String roomId;
  private final TencentIMListener msgListener = new TencentIMListener();
  private V2TIMSDKConfig config;

  private TencentCloudIMHelper() {
  }

  /**
   * Holding the instance in a nested class creates it once, the first time getInstance is called,
   * through class initialization.
   */
  private static class TencentCloudIMHelperHolder {
    private static final TencentCloudIMHelper INSTANCE = new TencentCloudIMHelper();
  }

  public static TencentCloudIMHelper getInstance() {
    return TencentCloudIMHelperHolder.INSTANCE;
  }

  public void init(Context context) {
    config = new V2TIMSDKConfig();
    config.setLogLevel(4);
    config.setLogListener(new V2TIMLogListener() {
      @Override
      public void onLog(int logLevel, String logContent) {
        // SDK log lines go to logcat only, not to HtLogan.
        Log.d("TencentCloudIMHelper", "onLog: " + logContent);
      }
    });
    // Registered before initSDK so connection events raised during initialization are logged.
    V2TIMManager.getInstance().addIMSDKListener(sdkListener);
    //SDKAPPID请免费登录即时通信IM控制台查看
    V2TIMManager.getInstance().initSDK(context, TENCENT_IM_SDK_APP_ID, config);
  }

  public void unInit() {
    V2TIMManager.getInstance().removeIMSDKListener(sdkListener);
    V2TIMManager.getInstance().unInitSDK();
  }


  public void setRoomId(String roomId) {
    this.roomId = roomId;
  }

  // 连接服务器
  public void connect(String userId, String token) {
    HtLogan.INSTANCE.i("腾讯云获取Token成功 userId:" + userId);
    V2TIMManager.getInstance().login(userId, token, new V2TIMCallback() {
      @Override
      public void onSuccess() {
        HtLogan.INSTANCE.i("腾讯云登录成功，roomId：" + roomId);
        // Uses the room id current when login succeeds; if none was set, null is passed to
        // joinGroup.
        joinGroup(roomId);
      }

      @Override
      public void onError(int code, String message) {
        HtLogan.INSTANCE.e("腾讯云登录失败，code：" + code + "，msg：" + message);
      }
    });
  }

  // 加入指定会议
  private void joinGroup(final String groupId) {
    V2TIMManager.getInstance().joinGroup(groupId, "TIM.TYPES.GRP_MEETING", new V2TIMCallback() {
      @Override
      public void onSuccess() {
        HtLogan.INSTANCE.i("腾讯云加入群组成功，groupId：" + groupId);
        // Messages are only received after a successful join; a failed join leaves no message
        // listener registered.
        V2TIMManager.getInstance().addSimpleMsgListener(msgListener);
      }

      @Override
      public void onError(int code, String message) {
        HtLogan.INSTANCE.e("腾讯云加入群组失败，code：" + code + "，msg：" + message);
      }
    });
  }

  // 腾讯云 SDK 连接状态监听器
  private final V2TIMSDKListener sdkListener = new V2TIMSDKListener() {
    @Override
    public void onConnecting() {
      HtLogan.INSTANCE.i("正在连接到腾讯云服务器");
    }

    @Override
    public void onConnectSuccess() {
      HtLogan.INSTANCE.i("已经成功连接到腾讯云服务器");
    }

    @Override
    public void onConnectFailed(int code, String msg) {
      // Only logged; nothing here reconnects or retries the login.
      HtLogan.INSTANCE.i("连接腾讯云服务器失败");
    }

    @Override
    public void onKickedOffline() {
      HtLogan.INSTANCE.i("当前用户被踢下线");
    }

    @Override
    public void onUserSigExpired() {
      HtLogan.INSTANCE.i("登录票据已经过期");
    }

    @Override
    public void onSelfInfoUpdated(V2TIMUserFullInfo info) {
      HtLogan.INSTANCE.i("当前用户的资料发生了更新");
    }
  };

  // 断开连接
  public void disconnect() {
    // Removed before logout so no more messages reach the listener while logging out.
    V2TIMManager.getInstance().removeSimpleMsgListener(msgListener);
    V2TIMManager.getInstance().logout(new V2TIMCallback() {
      @Override
      public void onSuccess() {
        HtLogan.INSTANCE.i("腾讯云登出成功");
      }

      @Override
      public void onError(int code, String message) {
        HtLogan.INSTANCE.e("腾讯云登出失败, code: " + code + ", msg: " + message);
      }
    });
  }
}
