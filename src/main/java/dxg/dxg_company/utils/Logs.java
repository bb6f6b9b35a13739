/*
 * Wraps android.util.Log at verbose, error and info levels, with either the default tag or one the
 * caller supplies. All output is gated by IS_DEBUG.
 */
package dxg.dxg_company.utils;

import android.util.Log;

public class Logs {

	public static final String LOGTAG = "cjys";
	/**
	 * With this constant false, every wrapper here is a no-op and nothing reaches logcat.
	 */
	public static final boolean IS_DEBUG = false;

	public static void v(String logmsg) {
		if (IS_DEBUG) {
			Log.v(LOGTAG, logmsg);
		}
	}

	public static void e(String logmsg) {
		if (IS_DEBUG) {
			Log.e(LOGTAG, logmsg);
		}
	}

	public static void v(String logtag, String logmsg) {
		if (IS_DEBUG) {
			Log.v(logtag, logmsg);
		}
	}

	public static void e(String logtag, String logmsg) {
		if (IS_DEBUG) {
			Log.e(logtag, logmsg);
		}
	}
	public static void i(String logmsg){
		if (IS_DEBUG) {
			Log.i(LOGTAG, logmsg);
		}
	}
	public static void i(String logtag, String logmsg) {
		if (IS_DEBUG) {
			Log.i(logtag, logmsg);
		}
	}

}
