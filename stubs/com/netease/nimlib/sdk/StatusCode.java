// Stand-in for the NetEase NIM SDK (com.netease.nimlib.sdk.StatusCode): online status of the IM login.
package com.netease.nimlib.sdk;

public enum StatusCode {
    UNLOGIN, LOGINING, LOGINED, KICKOUT;

    /** 被踢下线等不会自动重新登录的状态 */
    public boolean wontAutoLogin() {
        return this == KICKOUT;
    }
}
