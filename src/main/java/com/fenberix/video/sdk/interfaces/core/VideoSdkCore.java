/*
 * Singleton that prepares the sdk's directories and tears the proxy down. init creates the jar and
 * dex directories under ConfigManager's current base, setParam first moves that base and then
 * creates them again, and destroy asks the current DynamicSdkProxy, if one exists, to destroy its
 * sdk.
 */
package com.fenberix.video.sdk.interfaces.core;

import android.content.Context;

import com.fenberix.video.sdk.interfaces.config.ConfigManager;
import com.fenberix.video.sdk.interfaces.logic.DynamicSdkProxy;

import java.io.File;

/**
 * 描述：sdk 核心：目录准备、参数设置与资源释放
 */
public class VideoSdkCore {
	private static VideoSdkCore instance;

	public static synchronized VideoSdkCore getInstance() {
		if (instance == null) {
			instance = new VideoSdkCore();
		}
		return instance;
	}

	public void init(Context context) {
		new File(ConfigManager.getInstance().getJarDir()).mkdirs();
		new File(ConfigManager.getInstance().getDexPath()).mkdirs();
	}

	/**
	 * 描述：把 sdk 目录移到 filedir
	 */
	public void setParam(Context context, String filedir) {
		// This must come before init, which builds its paths from the base set here.
		ConfigManager.getInstance().setSdkDir(filedir);
		init(context);
	}

	public void destroy() {
		DynamicSdkProxy proxy = DynamicSdkProxy.getInstance();
		if (proxy != null) {
			proxy.destroySdk();
		}
	}
}
