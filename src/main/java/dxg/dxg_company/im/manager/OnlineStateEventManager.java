/*
 * Once init() has been called, listens to the NIM SDK's login status. Every status change is
 * logged, and an extra error line is written when the SDK will not log back in by itself.
 */
package dxg.dxg_company.im.manager;

import android.util.Log;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.auth.AuthServiceObserver;

public class OnlineStateEventManager {
    public static void init() {
        registerOnlineStatusObserver();
    }

    /**
     * 监听用户状态变化（如服务器端踢当前用户）
     */
    private static void registerOnlineStatusObserver() {
        // The final true argument registers the observer with the SDK; passing false would
        // unregister it.
        NIMClient.getService(AuthServiceObserver.class).observeOnlineStatus(new Observer<StatusCode>() {
            @Override
            public void onEvent(StatusCode code) {
                //code为当前登录状态
                Log.i("tag", "User status changed to: " + code);
                if (code.wontAutoLogin()) {
                    Log.e("不行就打印", "当前账号下线");
                }
            }
        }, true);
    }
}
