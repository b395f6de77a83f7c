/*
 * Public static, non-final fields holding this share plugin's ID, tag and WeChat AppID.
 */
package com.lanvelor.fnsdk.share.wechat;

public class FNShareConfig {
	// 当前插件的ID
	public static String fn_pluginId = "8";
	public static String fn_pluginTag = "wechat";
	// 微信的AppID
	public static String wxAppKey = "YOUR_WECHAT_APP_ID";
}
