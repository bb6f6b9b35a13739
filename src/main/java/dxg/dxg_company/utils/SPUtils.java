/*
 * Writes and reads typed values in the private SharedPreferences file named by FILE_NAME. put
 * chooses the editor method from the value's runtime type and commits at once; the getters read
 * the raw map and convert whatever type is stored, falling back to "", 0 or false.
 */
package dxg.dxg_company.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 保存登录信息等的SharedPreferences工具，文件名"spname"（LoginActivity也直接写这个文件）。
 * 读不到时：字符串返回""，int返回0，boolean返回false。
 */
public class SPUtils {

    public static final String FILE_NAME = "spname";

    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /** 按值的类型保存（String/Integer/Boolean/Long/Float，其它类型存为字符串） */
    public static void put(Context context, String key, Object object) {
        // A fresh editor per call, so each put is its own commit.
        SharedPreferences.Editor editor = sp(context).edit();
        if (object instanceof String) {
            editor.putString(key, (String) object);
        } else if (object instanceof Integer) {
            editor.putInt(key, (Integer) object);
        } else if (object instanceof Boolean) {
            editor.putBoolean(key, (Boolean) object);
        } else if (object instanceof Long) {
            editor.putLong(key, (Long) object);
        } else if (object instanceof Float) {
            editor.putFloat(key, (Float) object);
        } else {
            // Any other type, including null, is stored as its String.valueOf text, so null
            // becomes "null".
            editor.putString(key, String.valueOf(object));
        }
        // commit writes synchronously, so a read right after put sees the value.
        editor.commit();
    }

    public static String getString(Context context, String key) {
        // Reading through getAll avoids the ClassCastException a typed getter throws on a
        // mismatched type; a stored int 5 returns "5".
        Object value = sp(context).getAll().get(key);
        return value == null ? "" : String.valueOf(value);
    }

    public static int getInt(Context context, String key) {
        Object value = sp(context).getAll().get(key);
        if (value instanceof Number) {
            // Long or Float values are narrowed, e.g. 3.9f becomes 3.
            return ((Number) value).intValue();
        }
        if (value instanceof String) {
            try {
                // A string such as " 42 " parses to 42 after trimming; a non-numeric string gives
                // 0.
                return Integer.parseInt(((String) value).trim());
            } catch (NumberFormatException e) {
                return 0;
            }
        }
        return 0;
    }

    public static boolean getBoolean(Context context, String key) {
        Object value = sp(context).getAll().get(key);
        if (value instanceof Boolean) {
            return (Boolean) value;
        }
        // A stored string counts as true only if it is "true" in any letter case.
        return value instanceof String && Boolean.parseBoolean((String) value);
    }
}
