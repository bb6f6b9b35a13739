// Stand-in for the NetEase NIM SDK (com.netease.nimlib.sdk.auth.AuthService): login/logout on the in-process LocalImServer.
package com.netease.nimlib.sdk.auth;

import com.netease.nimlib.sdk.AbortableFuture;
import com.netease.nimlib.sdk.LocalImServer;

public class AuthService {

    /** 账号和 token 都不为空即登录成功 (302 otherwise) */
    public AbortableFuture<LoginInfo> login(LoginInfo info) {
        int code = LocalImServer.login(info.getAccount(), info.getToken());
        return LocalImServer.done(code, info);
    }

    public void logout() {
        LocalImServer.logout();
    }

    /** Client type of the login that kicked this one out, 0 if none. */
    public int getKickedClientType() {
        return LocalImServer.getKickedClientType();
    }
}
