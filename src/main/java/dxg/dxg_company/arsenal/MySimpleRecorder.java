/*
 * Static string store in SharedPreferences, opened in private mode. The file name picks the
 * preferences file and the key picks the entry.
 */
package dxg.dxg_company.arsenal;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 简单记录：按文件名和键在SharedPreferences里存取字符串（如"selectCommunity"/"text01"）。
 */
public class MySimpleRecorder {

    public static void writeRecord(Context context, String file, String key, String value) {
        SharedPreferences sp = context.getSharedPreferences(file, Context.MODE_PRIVATE);
        // commit writes synchronously on the calling thread, and its success flag is not used.
        sp.edit().putString(key, value).commit();
    }

    /** 没有记录时返回"" */
    public static String readRecord(Context context, String file, String key) {
        SharedPreferences sp = context.getSharedPreferences(file, Context.MODE_PRIVATE);
        return sp.getString(key, "");
    }
}
