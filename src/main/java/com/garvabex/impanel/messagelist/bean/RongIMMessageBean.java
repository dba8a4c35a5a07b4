/*
 * A serializable carrier for one message's sender, body and send time, filled and read only
 * through its setters and getters; msgTime is a boxed Long, so it stays null, not zero, until it
 * is set.
 */
package com.garvabex.impanel.messagelist.bean;

import java.io.Serializable;

/**
 * 融云文本消息的内容（JSON）：sender 与 msgBody 为 Base64 编码的字符串，msgBody 解码后是 MsgBody 的 JSON
 */
public class RongIMMessageBean implements Serializable {

    private String sender;
    private String msgBody;
    private Long msgTime;

    public String getSender() {
        return sender;
    }

    public void setSender(String sender) {
        this.sender = sender;
    }

    public String getMsgBody() {
        return msgBody;
    }

    public void setMsgBody(String msgBody) {
        this.msgBody = msgBody;
    }

    public Long getMsgTime() {
        return msgTime;
    }

    public void setMsgTime(Long msgTime) {
        this.msgTime = msgTime;
    }
}
