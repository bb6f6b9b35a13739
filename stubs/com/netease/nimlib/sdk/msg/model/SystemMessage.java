// Stand-in for the NetEase NIM SDK (com.netease.nimlib.sdk.msg.model.SystemMessage): a system notice (friend request ...).
package com.netease.nimlib.sdk.msg.model;

import com.netease.nimlib.sdk.msg.constant.SystemMessageType;

public class SystemMessage {
    private final SystemMessageType type;
    private final String fromAccount;
    private final String content;
    private final Object attachObject;

    public SystemMessage(SystemMessageType type, String fromAccount, String content, Object attachObject) {
        this.type = type;
        this.fromAccount = fromAccount;
        this.content = content;
        this.attachObject = attachObject;
    }

    public SystemMessageType getType() {
        return type;
    }

    public String getFromAccount() {
        return fromAccount;
    }

    public String getContent() {
        return content;
    }

    /** An AddFriendNotify for AddFriend messages. */
    public Object getAttachObject() {
        return attachObject;
    }
}
