/*
 * Immutable carrier of the message text that MSG_AUDIO_RECORD_UNAVAILABLE delivers to the
 * listener.
 */
package com.fenberix.video.sdk.interfaces.logic.model;

/**
 * 描述：麦克风不可用通知
 */
public class AudioRecordUnavailableNotify {
	private String msg;

	public AudioRecordUnavailableNotify(String msg) {
		this.msg = msg;
	}

	public String getMsg() {
		return msg;
	}
}
