/*
 * Loads the stored sdk version from a properties file, reading k.versionName and k.versionNumber
 * for key k. It returns null if both are absent, if the file cannot be read, or if the number is
 * not an integer.
 */
package com.fenberix.video.sdk.interfaces.util;

import com.fenberix.video.sdk.interfaces.logic.model.LocalStroeUpdateInfo;

import java.io.FileInputStream;
import java.io.InputStream;
import java.util.Properties;

public class UpdateInfoUtil {

	/**
	 * 描述：读取 path 处 Properties 文件中 key.versionName 与 key.versionNumber 存储的更新信息；
	 * 没有存储或读取失败时返回 null
	 */
	public static LocalStroeUpdateInfo readUpdateInfo(String path, String key) {
		Properties properties = new Properties();
		try (InputStream in = new FileInputStream(path)) {
			properties.load(in);
			String name = properties.getProperty(key + ".versionName");
			String number = properties.getProperty(key + ".versionNumber");
			if (name == null && number == null) {
				return null;
			}
			// For example, with fenberix_voice_sdk.versionNumber=210 and no name stored, this
			// yields name null and number 210.
			return new LocalStroeUpdateInfo(name, number == null ? null : Integer.valueOf(number));
		} catch (Exception e) {
			return null;
		}
	}
}
