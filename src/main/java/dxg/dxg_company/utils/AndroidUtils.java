/*
 * Reads and writes string values in one private SharedPreferences file. When Utility.isEmpty
 * rejects the key, the file is not touched and readers return null.
 */
package dxg.dxg_company.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class AndroidUtils {
	/**
	 * This field is reassigned on every call, so it only holds the last preferences handle and
	 * carries no state between calls.
	 */
	private static SharedPreferences mShareConfig; 
	
	public static String getStringByKey(Context context, String key,
			String readdefault) {
		String readstring = null;
		if (!Utility.isEmpty(key)) {
			// Every accessor here uses the same "AiCheRen" file in private mode, so keys written by
			// saveStringByKey are the ones read back.
			mShareConfig = context.getSharedPreferences("AiCheRen", Context.MODE_PRIVATE);
			readstring = mShareConfig.getString(key, readdefault);
		}
		return readstring;
	}

	public static void saveStringByKey(Context context, String key, String value) {
		if (!Utility.isEmpty(key)) {
			mShareConfig = context.getSharedPreferences("AiCheRen", Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = mShareConfig.edit();
			editor.putString(key, value);
			// commit() writes synchronously and its boolean result is ignored, so a failed write
			// goes unnoticed.
			editor.commit();
		}
	}

	/**
	 * Works like the three-argument overload with "" as the default, so a missing key yields ""
	 * while a rejected key still yields null.
	 */
	public static String getStringByKey(Context context, String key) {
		String readstring = null;
		if (!Utility.isEmpty(key)) {
			mShareConfig = context.getSharedPreferences("AiCheRen", Context.MODE_PRIVATE);
			readstring = mShareConfig.getString(key, "");
		}
		return readstring;

	}
}
