// Stand-in for the NetEase NIM UIKit (com.netease.nim.uikit.cache.NimUserInfoCache): IM user cards. Accounts are
// made by the app's server, so every non-empty account has a card; an empty one has none (null).
package com.netease.nim.uikit.cache;

import android.text.TextUtils;

import com.netease.nimlib.sdk.LocalImServer;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

public class NimUserInfoCache {

    private static final NimUserInfoCache instance = new NimUserInfoCache();

    public static NimUserInfoCache getInstance() {
        return instance;
    }

    public void getUserInfoFromRemote(String account, RequestCallback<NimUserInfo> callback) {
        NimUserInfo user = TextUtils.isEmpty(account) ? null : new NimUserInfo(account);
        LocalImServer.done(LocalImServer.CODE_OK, user).setCallback(callback);
    }
}
