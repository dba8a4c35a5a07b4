// Stand-in for the RongCloud IMLib client (io.rong.imlib.RongIMClient), which no public registry serves.
// Works in memory, offline: connect accepts any non-empty token, chat rooms are joined locally, and every
// message sent through sendMessage is kept as history (getHistoryMessages) and handed back to the receive
// listener as a received message. Callbacks run on the main thread, as the SDK's do.
package io.rong.imlib;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;

public class RongIMClient {
    private static final RongIMClient INSTANCE = new RongIMClient();
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    private static String appKey;
    private static OnReceiveMessageWrapperListener receiveListener;

    private final List<Message> messages = new ArrayList<>();
    private final Set<String> chatRooms = new HashSet<>();
    private String currentUserId;
    private int nextMessageId = 1;

    /**
     * Only stores the key, which no other method here reads, where the SDK's init prepares its
     * connection with it.
     */
    public static void init(Context context, String key) {
        appKey = key;
    }

    public static RongIMClient getInstance() {
        return INSTANCE;
    }

    public static void connect(final String token, final ConnectCallback callback) {
        if (TextUtils.isEmpty(token)) {
            HANDLER.post(() -> {
                if (callback != null) {
                    callback.onError(ConnectionErrorCode.RC_CONN_TOKEN_INCORRECT);
                }
            });
            return;
        }
        synchronized (INSTANCE) {
            // The token itself becomes the current user id, and onSuccess below receives it, where
            // the SDK gets the user id back from its server.
            INSTANCE.currentUserId = token;
        }
        HANDLER.post(() -> {
            if (callback != null) {
                callback.onDatabaseOpened(DatabaseOpenStatus.DATABASE_OPEN_SUCCESS);
                callback.onSuccess(token);
            }
        });
    }

    public static void setOnReceiveMessageListener(OnReceiveMessageWrapperListener listener) {
        receiveListener = listener;
    }

    public synchronized void disconnect() {
        currentUserId = null;
        chatRooms.clear();
    }

    public synchronized void logout() {
        currentUserId = null;
        chatRooms.clear();
    }

    public synchronized String getCurrentUserId() {
        return currentUserId;
    }

    public void joinExistChatRoom(final String chatRoomId, int defMessageCount, final OperationCallback callback) {
        final ErrorCode error;
        synchronized (this) {
            // Any non-empty room id joins, as no server is asked whether the room exists, and
            // defMessageCount is ignored, so no earlier room messages arrive.
            if (currentUserId == null) {
                error = ErrorCode.RC_NET_CHANNEL_INVALID;
            } else if (TextUtils.isEmpty(chatRoomId)) {
                error = ErrorCode.PARAMETER_ERROR;
            } else {
                chatRooms.add(chatRoomId);
                error = null;
            }
        }
        finish(callback, error);
    }

    public void quitChatRoom(final String chatRoomId, final OperationCallback callback) {
        final ErrorCode error;
        synchronized (this) {
            error = chatRooms.remove(chatRoomId) ? null : ErrorCode.RC_CHATROOM_NOT_EXIST;
        }
        finish(callback, error);
    }

    /**
     * Keeps the message as history and hands it to the receive listener as a received message.
     * Returns the stored message.
     */
    public Message sendMessage(Conversation.ConversationType type, String targetId, MessageContent content) {
        final Message message;
        synchronized (this) {
            message = new Message(type, targetId, currentUserId, content, System.currentTimeMillis());
            message.setMessageId(nextMessageId++);
            messages.add(message);
        }
        HANDLER.post(() -> {
            OnReceiveMessageWrapperListener listener = receiveListener;
            if (listener != null) {
                listener.onReceived(message, 0, false, false);
            }
        });
        return message;
    }

    /**
     * The kept messages of one conversation older than oldestMessageId (-1: from the newest), newest
     * first, at most count of them.
     */
    public synchronized List<Message> getHistoryMessages(Conversation.ConversationType type, String targetId,
                                                         int oldestMessageId, int count) {
        // Answers at once from the kept list, where the SDK loads history asynchronously through a
        // result callback.
        List<Message> result = new ArrayList<>();
        for (int i = messages.size() - 1; i >= 0 && result.size() < count; i--) {
            Message m = messages.get(i);
            if (m.getConversationType() == type && TextUtils.equals(m.getTargetId(), targetId)
                    && (oldestMessageId < 0 || m.getMessageId() < oldestMessageId)) {
                result.add(m);
            }
        }
        return result;
    }

    private static void finish(final OperationCallback callback, final ErrorCode error) {
        if (callback == null) {
            return;
        }
        HANDLER.post(() -> {
            if (error == null) {
                callback.onSuccess();
            } else {
                callback.onError(error);
            }
        });
    }

    public abstract static class OnReceiveMessageWrapperListener {
        public abstract boolean onReceived(Message message, int left, boolean hasPackage, boolean offline);
    }

    public abstract static class OperationCallback {
        public abstract void onSuccess();

        public abstract void onError(ErrorCode errorCode);
    }

    public abstract static class ConnectCallback {
        public abstract void onSuccess(String userId);

        public abstract void onError(ConnectionErrorCode errorCode);

        public abstract void onDatabaseOpened(DatabaseOpenStatus code);
    }

    public enum ErrorCode {
        UNKNOWN(-1), RC_CHATROOM_NOT_EXIST(23410), RC_NET_CHANNEL_INVALID(30001), PARAMETER_ERROR(33003);

        private final int code;

        ErrorCode(int code) {
            this.code = code;
        }

        public int getValue() {
            return code;
        }
    }

    public enum ConnectionErrorCode {
        UNKNOWN(-1), RC_CONN_TOKEN_INCORRECT(31004), RC_CONN_TOKEN_EXPIRE(31020);

        private final int code;

        ConnectionErrorCode(int code) {
            this.code = code;
        }

        public int getValue() {
            return code;
        }
    }

    public enum DatabaseOpenStatus {
        DATABASE_OPEN_SUCCESS, DATABASE_OPEN_ERROR
    }
}
