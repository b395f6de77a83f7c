/*
 * Immutable pair of the stored sdk version name and number, built by
 * UpdateInfoUtil.readUpdateInfo; either field may be null when only the other was stored.
 */
package com.fenberix.video.sdk.interfaces.logic.model;

/**
 * 描述：本地存储的 sdk 更新信息
 */
public class LocalStroeUpdateInfo {
	private String verSionName;
	private Integer verSionNumber;

	public LocalStroeUpdateInfo(String verSionName, Integer verSionNumber) {
		this.verSionName = verSionName;
		this.verSionNumber = verSionNumber;
	}

	public String getVerSionName() {
		return verSionName;
	}

	public Integer getVerSionNumber() {
		return verSionNumber;
	}
}
