// Stand-in for Tencent IM (imsdk-plus) V2TIMManager, which no public registry serves.
// Works offline in memory: init, login, joinGroup and logout succeed and keep their state; group texts
// sent through sendGroupText are kept per group and handed to the registered simple-message listeners.
package com.tencent.imsdk.v2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

public class V2TIMManager {
    private static final V2TIMManager INSTANCE = new V2TIMManager();

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<V2TIMSDKListener> sdkListeners = new CopyOnWriteArrayList<>();
    private final List<V2TIMSimpleMsgListener> msgListeners = new CopyOnWriteArrayList<>();
    private final Set<String> joinedGroups = new HashSet<>();
    private final Map<String, List<String>> groupMessages = new LinkedHashMap<>();
    private V2TIMSDKConfig config;
    private boolean initialized;
    private String loginUser;
    private int msgSeq;

    public static V2TIMManager getInstance() {
        return INSTANCE;
    }

    /**
     * The context and sdkAppID are used for nothing but the log line, and the connection callbacks
     * fire right away with no server contacted, where the SDK connects to its servers.
     */
    public boolean initSDK(Context context, int sdkAppID, V2TIMSDKConfig config) {
        this.config = config;
        initialized = true;
        log("initSDK " + sdkAppID);
        handler.post(() -> {
            for (V2TIMSDKListener l : sdkListeners) {
                l.onConnecting();
            }
            for (V2TIMSDKListener l : sdkListeners) {
                l.onConnectSuccess();
            }
        });
        return true;
    }

    public void unInitSDK() {
        initialized = false;
        loginUser = null;
        synchronized (joinedGroups) {
            joinedGroups.clear();
        }
    }

    public void addIMSDKListener(V2TIMSDKListener listener) {
        if (listener != null && !sdkListeners.contains(listener)) {
            sdkListeners.add(listener);
        }
    }

    public void removeIMSDKListener(V2TIMSDKListener listener) {
        sdkListeners.remove(listener);
    }

    /**
     * The userSig is ignored, so any signature logs in, where the SDK has the server check it.
     */
    public void login(String userID, String userSig, V2TIMCallback callback) {
        if (!initialized) {
            post(callback, 6013, "sdk not init");
            return;
        }
        loginUser = userID;
        log("login " + userID);
        post(callback, 0, null);
    }

    public void logout(V2TIMCallback callback) {
        loginUser = null;
        synchronized (joinedGroups) {
            joinedGroups.clear();
        }
        post(callback, 0, null);
    }

    public String getLoginUser() {
        return loginUser;
    }

    /**
     * Any non-null group id joins and the message argument is ignored, as no server is asked
     * whether the group exists.
     */
    public void joinGroup(String groupID, String message, V2TIMCallback callback) {
        if (loginUser == null) {
            post(callback, 6014, "not logged in");
            return;
        }
        if (groupID == null) {
            post(callback, 6017, "invalid group id");
            return;
        }
        synchronized (joinedGroups) {
            joinedGroups.add(groupID);
        }
        post(callback, 0, null);
    }

    public void addSimpleMsgListener(V2TIMSimpleMsgListener listener) {
        if (listener != null && !msgListeners.contains(listener)) {
            msgListeners.add(listener);
        }
    }

    public void removeSimpleMsgListener(V2TIMSimpleMsgListener listener) {
        msgListeners.remove(listener);
    }

    /**
     * Stand-in only: keeps a text in a joined group's history and hands it to the message listeners,
     * as the service would deliver a group message. Returns the message id, or null if the group was
     * not joined.
     */
    public String sendGroupText(String groupID, String text) {
        synchronized (joinedGroups) {
            if (!joinedGroups.contains(groupID)) {
                return null;
            }
        }
        final String msgID;
        synchronized (groupMessages) {
            List<String> list = groupMessages.get(groupID);
            if (list == null) {
                list = new ArrayList<>();
                groupMessages.put(groupID, list);
            }
            list.add(text);
            msgID = "local-" + (++msgSeq);
        }
        final V2TIMUserFullInfo sender = new V2TIMUserFullInfo(loginUser);
        handler.post(() -> {
            for (V2TIMSimpleMsgListener l : msgListeners) {
                l.onRecvGroupTextMessage(msgID, groupID, sender, text);
            }
        });
        return msgID;
    }

    /** Stand-in only: the texts kept for a group, oldest first. */
    public List<String> getGroupHistory(String groupID) {
        synchronized (groupMessages) {
            List<String> list = groupMessages.get(groupID);
            return list == null ? new ArrayList<>() : new ArrayList<>(list);
        }
    }

    private void post(V2TIMCallback callback, int code, String desc) {
        if (callback == null) {
            return;
        }
        handler.post(() -> {
            if (code == 0) {
                callback.onSuccess();
            } else {
                callback.onError(code, desc);
            }
        });
    }

    private void log(String text) {
        if (config != null && config.getLogListener() != null) {
            config.getLogListener().onLog(config.getLogLevel(), text);
        }
    }
}
