// Stand-in for the NetEase NIM SDK (com.netease.nimlib.sdk.friend.FriendService): the friend list kept by LocalImServer.
package com.netease.nimlib.sdk.friend;

import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.LocalImServer;
import com.netease.nimlib.sdk.friend.constant.FriendFieldEnum;
import com.netease.nimlib.sdk.friend.constant.VerifyType;
import com.netease.nimlib.sdk.friend.model.AddFriendData;

import java.util.List;
import java.util.Map;

public class FriendService {

    public boolean isMyFriend(String account) {
        return LocalImServer.isFriend(account);
    }

    public List<String> getFriendAccounts() {
        return LocalImServer.friendAccounts();
    }

    /** DIRECT_ADD makes both friends at once; VERIFY_REQUEST waits for the other side's agreement. */
    public InvocationFuture<Void> addFriend(AddFriendData data) {
        // A VERIFY_REQUEST only records the request in LocalImServer and sends no notice to the
        // other account, unlike the SDK, which delivers the request to that user.
        int code = LocalImServer.addFriend(data.getAccount(), data.getVerifyType() == VerifyType.DIRECT_ADD);
        return LocalImServer.done(code, null);
    }

    public InvocationFuture<Void> deleteFriend(String account) {
        return LocalImServer.done(LocalImServer.deleteFriend(account), null);
    }

    /** Only friends can be updated (404 otherwise). */
    public InvocationFuture<Void> updateFriendFields(String account, Map<FriendFieldEnum, Object> fields) {
        int code = LocalImServer.isFriend(account) ? LocalImServer.CODE_OK : LocalImServer.CODE_NOT_FOUND;
        if (code == LocalImServer.CODE_OK && fields.containsKey(FriendFieldEnum.ALIAS)) {
            Object alias = fields.get(FriendFieldEnum.ALIAS);
            code = LocalImServer.setAlias(account, alias == null ? null : alias.toString());
        }
        return LocalImServer.done(code, null);
    }
}
