/*
 * Immutable holder of the expand string that MSG_REAL_TIME_VOICE_NOTIFY hands to
 * onRealTimeVoiceMessageNotify.
 */
package com.fenberix.video.sdk.interfaces.logic.model;

/**
 * 描述：实时语音消息通知，expand 为说话人的 "id_name"
 */
public class RealTimeVoiceMessageNotify {
	private String expand;

	public RealTimeVoiceMessageNotify(String expand) {
		this.expand = expand;
	}

	public String getExpand() {
		return expand;
	}
}
