/*
 * Persists login credentials through SPUtils using DemoCache's context, so DemoCache.setContext
 * must have run first. The "accid" key is the one DemoCache.getAccount reads back.
 */
package dxg.dxg_company.config;

import dxg.dxg_company.utils.SPUtils;

/**
 * 云信登录信息的保存（与LoginActivity保存的"accid"、"acctoken"相同的键）。
 */
public class Preferences {

    public static void saveUserAccount(String account) {
        SPUtils.put(DemoCache.getContext(), "accid", account);
    }

    public static void saveUserToken(String token) {
        SPUtils.put(DemoCache.getContext(), "acctoken", token);
    }
}
