/*
 * Forwards debug, info, warn and error lines to android.util.Log only while ConfigManager's log
 * flag is on. The flag is read on every call, so a change takes effect at once, and while it is
 * off (a boolean field, false by default) nothing is written.
 */
package com.fenberix.video.sdk.base.log;

import android.util.Log;

import com.fenberix.video.sdk.interfaces.config.ConfigManager;

/**
 * sdk 日志，只在 ConfigManager 的日志开关打开时输出
 */
public class Logger2 {

	public static void debug(String tag, String msg) {
		if (ConfigManager.getInstance().isLogEnabled()) {
			Log.d(tag, msg);
		}
	}

	public static void info(String tag, String msg) {
		if (ConfigManager.getInstance().isLogEnabled()) {
			Log.i(tag, msg);
		}
	}

	public static void warn(String tag, String msg) {
		if (ConfigManager.getInstance().isLogEnabled()) {
			Log.w(tag, msg);
		}
	}

	public static void error(String tag, String msg) {
		if (ConfigManager.getInstance().isLogEnabled()) {
			Log.e(tag, msg);
		}
	}
}
