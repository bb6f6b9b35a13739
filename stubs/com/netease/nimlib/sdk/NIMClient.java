// Stand-in for the NetEase NIM SDK (com.netease.nimlib.sdk.NIMClient): hands out the in-process IM services of LocalImServer.
package com.netease.nimlib.sdk;

import java.util.HashMap;
import java.util.Map;

public class NIMClient {

    private static final Map<Class<?>, Object> services = new HashMap<Class<?>, Object>();

    public static synchronized <T> T getService(Class<T> clazz) {
        Object service = services.get(clazz);
        if (service == null) {
            try {
                service = clazz.getConstructor().newInstance();
            } catch (Exception e) {
                throw new IllegalArgumentException("no IM service " + clazz.getName(), e);
            }
            services.put(clazz, service);
        }
        return clazz.cast(service);
    }

    public static StatusCode getStatus() {
        return LocalImServer.getStatus();
    }

    /**
     * Only stores the flag in LocalImServer, whereas the SDK switches its status-bar notifications
     * on or off.
     */
    public static void toggleNotification(boolean on) {
        LocalImServer.notificationOn = on;
    }

    public static void updateStatusBarNotificationConfig(StatusBarNotificationConfig config) {
        LocalImServer.notificationConfig = config;
    }
}
