/*
 * Stores values in the private "spname" preferences file and reads them back. put keeps Integer
 * and Boolean values as their own types, writes every other value as its String.valueOf text, and
 * commits synchronously. getString returns a value of any stored type as text, or "" when the key
 * is absent.
 */
package com.netease.nim.uikit.arsenal;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 与dxg.dxg_company.utils.SPUtils共用文件"spname"（token等由登录时写入）。
 */
public class SPUtils {

    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences("spname", Context.MODE_PRIVATE);
    }

    public static void put(Context context, String key, Object object) {
        SharedPreferences.Editor editor = sp(context).edit();
        if (object instanceof Integer) {
            editor.putInt(key, (Integer) object);
        } else if (object instanceof Boolean) {
            editor.putBoolean(key, (Boolean) object);
        } else {
            // A null object ends up here and is stored as the text "null".
            editor.putString(key, String.valueOf(object));
        }
        editor.commit();
    }

    public static String getString(Context context, String key) {
        Object value = sp(context).getAll().get(key);
        return value == null ? "" : String.valueOf(value);
    }
}
