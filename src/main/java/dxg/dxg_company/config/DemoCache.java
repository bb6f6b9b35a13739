/*
 * Process-wide static state with no locking: the app context, a lazily restored account, one
 * shared notification config and a shared YSFOptions.
 */
package dxg.dxg_company.config;

import android.content.Context;
import android.text.TextUtils;

import com.netease.nimlib.sdk.StatusBarNotificationConfig;
import com.qiyukf.unicorn.api.YSFOptions;

import dxg.dxg_company.utils.SPUtils;

/**
 * 全局缓存：应用Context（由MyApp.onCreate设置）、云信账号、通知栏配置和七鱼客服配置。
 */
public class DemoCache {

    /**
     * Public, so it can be assigned directly, bypassing the application-context conversion in
     * setContext.
     */
    public static Context context;

    private static String account;

    private static StatusBarNotificationConfig notificationConfig;

    /** 七鱼客服SDK配置，MyApp初始化SDK时传入 */
    public static YSFOptions ysfOptions = new YSFOptions();

    public static Context getContext() {
        return context;
    }

    public static void setContext(Context context) {
        // Storing the application context avoids holding an Activity; a null argument throws here.
        DemoCache.context = context.getApplicationContext();
    }

    /** 当前云信账号；本次启动未登录过时取上次登录保存的accid */
    public static String getAccount() {
        if (TextUtils.isEmpty(account) && context != null) {
            // Once restored, the value stays cached in memory for later calls.
            account = SPUtils.getString(context, "accid");
        }
        return account;
    }

    public static void setAccount(String account) {
        DemoCache.account = account;
    }

    /** 默认的通知栏提醒配置（响铃、振动） */
    public static StatusBarNotificationConfig getNotificationConfig() {
        if (notificationConfig == null) {
            // Created once and the same instance is returned afterwards, so changes made through
            // it are seen by every caller.
            notificationConfig = new StatusBarNotificationConfig();
        }
        return notificationConfig;
    }
}
