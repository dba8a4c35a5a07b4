// Stand-in for RongCloud IMLib Message, which no public registry serves.
package io.rong.imlib.model;

import io.rong.message.TextMessage;

public class Message {
    private final Conversation.ConversationType conversationType;
    private final String targetId;
    private final String senderUserId;
    private final MessageContent content;
    private final long sentTime;
    private int messageId;

    public Message(Conversation.ConversationType conversationType, String targetId, String senderUserId,
                   MessageContent content, long sentTime) {
        this.conversationType = conversationType;
        this.targetId = targetId;
        this.senderUserId = senderUserId;
        this.content = content;
        this.sentTime = sentTime;
    }

    public MessageContent getContent() {
        return content;
    }

    /** "RC:TxtMsg" for text messages, the only kind this stand-in carries. */
    public String getObjectName() {
        // Content other than a TextMessage gives null here, unlike IMLib, whose Message gives the
        // object name of whatever content type it carries.
        return content instanceof TextMessage ? "RC:TxtMsg" : null;
    }

    public Conversation.ConversationType getConversationType() {
        return conversationType;
    }

    public String getTargetId() {
        return targetId;
    }

    public String getSenderUserId() {
        return senderUserId;
    }

    public long getSentTime() {
        return sentTime;
    }

    public int getMessageId() {
        return messageId;
    }

    public void setMessageId(int messageId) {
        this.messageId = messageId;
    }

    @Override
    public String toString() {
        return "Message{" + conversationType + ", " + targetId + ", " + getObjectName() + ", id=" + messageId + "}";
    }
}
