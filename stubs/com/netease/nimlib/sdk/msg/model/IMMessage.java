// Stand-in for the NetEase NIM SDK (com.netease.nimlib.sdk.msg.model.IMMessage): a chat message.
package com.netease.nimlib.sdk.msg.model;

import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

public class IMMessage {
    private final String sessionId;
    private final SessionTypeEnum sessionType;
    private final String fromAccount;
    private final int fromClientType;
    private final String content;
    private final long time = System.currentTimeMillis();

    /** @param sessionId the sender's account for P2P, the team id for Team */
    public IMMessage(String sessionId, SessionTypeEnum sessionType, String fromAccount, int fromClientType, String content) {
        this.sessionId = sessionId;
        this.sessionType = sessionType;
        this.fromAccount = fromAccount;
        this.fromClientType = fromClientType;
        this.content = content;
    }

    public String getSessionId() {
        return sessionId;
    }

    public SessionTypeEnum getSessionType() {
        return sessionType;
    }

    public String getFromAccount() {
        return fromAccount;
    }

    public int getFromClientType() {
        return fromClientType;
    }

    public String getContent() {
        return content;
    }

    public long getTime() {
        return time;
    }
}
