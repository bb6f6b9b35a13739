// Stand-in for the NetEase NIM SDK (com.netease.nimlib.sdk.msg.constant.SystemMessageType): kind of system message.
package com.netease.nimlib.sdk.msg.constant;

public enum SystemMessageType {
    AddFriend
}
