// Stand-in for RongCloud IMLib Conversation, which no public registry serves: only the conversation types.
package io.rong.imlib.model;

public class Conversation {
    public enum ConversationType {
        PRIVATE, GROUP, CHATROOM
    }
}
