/*
 * Stand-in for the Qiyu customer-service SDK's entry point (com.qiyukf.unicorn.api.Unicorn), which
 * no registry serves. There is no customer-service backend here. init() notes the app key and
 * options; isServiceAvailable() is true once init() was given a non-empty app key (without it the
 * app shows its own "未成功绑定 AppKey" dialog); openServiceActivity() opens no chat and only shows
 * a Toast that no agent is online.
 */
package com.qiyukf.unicorn.api;

import android.content.Context;
import android.widget.Toast;

public class Unicorn {
    private static String appKey;
    private static YSFOptions options;

    public static boolean init(Context context, String key, YSFOptions ysfOptions) {
        appKey = key;
        options = ysfOptions;
        return isServiceAvailable();
    }

    public static boolean isServiceAvailable() {
        return appKey != null && appKey.length() > 0;
    }

    public static void openServiceActivity(Context context, String title, ConsultSource source) {
        Toast.makeText(context, title + "：暂无在线客服", Toast.LENGTH_SHORT).show();
    }
}
