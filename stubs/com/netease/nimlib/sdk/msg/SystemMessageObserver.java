// Stand-in for the NetEase NIM SDK (com.netease.nimlib.sdk.msg.SystemMessageObserver): observers of incoming system messages.
package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.sdk.LocalImServer;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.msg.model.SystemMessage;

public class SystemMessageObserver {

    public void observeReceiveSystemMsg(Observer<SystemMessage> observer, boolean register) {
        LocalImServer.observe(LocalImServer.systemMessageObservers, observer, register);
    }
}
