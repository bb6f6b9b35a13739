/*
 * Round-trips a StatusBarNotificationConfig as fastjson text stored under one key through SPUtils
 * and DemoCache's context.
 */
package dxg.dxg_company.config;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.netease.nimlib.sdk.StatusBarNotificationConfig;

import dxg.dxg_company.utils.SPUtils;

/**
 * 用户设置：通知栏提醒配置以JSON保存在"spname"里。
 */
public class UserPreferences {

    private static final String KEY_STATUS_BAR_NOTIFICATION_CONFIG = "KEY_STATUS_BAR_NOTIFICATION_CONFIG";

    /** 没保存过时返回null */
    public static StatusBarNotificationConfig getStatusConfig() {
        String json = SPUtils.getString(DemoCache.getContext(), KEY_STATUS_BAR_NOTIFICATION_CONFIG);
        // A missing key and an empty string both mean no saved config.
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        return JSON.parseObject(json, StatusBarNotificationConfig.class);
    }

    public static void setStatusConfig(StatusBarNotificationConfig config) {
        // Overwrites any earlier config under the same key.
        SPUtils.put(DemoCache.getContext(), KEY_STATUS_BAR_NOTIFICATION_CONFIG, JSON.toJSONString(config));
    }
}
