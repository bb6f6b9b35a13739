// Stand-in for the NetEase NIM UIKit (com.netease.nim.uikit.NimUIKit): login through the SDK stand-in, and sessions.
// A chat screen is the IM engine's part: starting a session records it in the recent contacts and opens nothing.
package com.netease.nim.uikit;

import android.content.Context;
import android.util.Log;

import com.netease.nimlib.sdk.AbortableFuture;
import com.netease.nimlib.sdk.LocalImServer;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

public class NimUIKit {

    public static AbortableFuture<LoginInfo> doLogin(LoginInfo loginInfo, RequestCallback<LoginInfo> callback) {
        AbortableFuture<LoginInfo> future = NIMClient.getService(AuthService.class).login(loginInfo);
        future.setCallback(callback);
        return future;
    }

    public static void startP2PSession(Context context, String account) {
        Log.i("NimUIKit", "P2P session with " + account);
        LocalImServer.openSession(account, SessionTypeEnum.P2P);
    }

    public static void startTeamSession(Context context, String tid) {
        Log.i("NimUIKit", "team session " + tid);
        LocalImServer.openSession(tid, SessionTypeEnum.Team);
    }
}
