/*
 * A lazily created singleton holds the log flag read by Logger2 and the base directory under which
 * the jar, dex and update-info paths are built. Until setSdkDir is called, the base is the app's
 * files directory read from VideoTroopsConstants.context, so that context must be set before any
 * path getter runs.
 */
package com.fenberix.video.sdk.interfaces.config;

import com.fenberix.video.sdk.constant.VideoTroopsConstants;

import java.io.File;

/**
 * 描述：sdk 配置：日志开关与 sdk 目录
 */
public class ConfigManager {
	private static ConfigManager instance;
	private boolean logEnabled;
	/** sdk 目录，VideoSdkCore.setParam 设置之前为应用文件目录 **/
	private String sdkDir;

	public static synchronized ConfigManager getInstance() {
		if (instance == null) {
			instance = new ConfigManager();
		}
		return instance;
	}

	public void setLogEnabled(boolean logEnabled) {
		this.logEnabled = logEnabled;
	}

	public boolean isLogEnabled() {
		return logEnabled;
	}

	public void setSdkDir(String sdkDir) {
		this.sdkDir = sdkDir;
	}

	private String getSdkDir() {
		return sdkDir != null ? sdkDir : VideoTroopsConstants.context.getFilesDir().getPath();
	}

	public String getJarDir() {
		// For a base of /data/x/files, this returns /data/x/files/jar.
		return getSdkDir() + File.separator + "jar";
	}

	public String getDexPath() {
		return getSdkDir() + File.separator + "dex";
	}

	public String getUpdateInfoPath() {
		return getSdkDir() + File.separator + "update_info.properties";
	}

	public String getUpdateInfoKey() {
		return "fenberix_voice_sdk";
	}
}
