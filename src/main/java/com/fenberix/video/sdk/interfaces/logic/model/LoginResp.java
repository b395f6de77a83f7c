/*
 * Immutable login result that reaches onLoginResp through MSG_LOGIN_RESP; fenberixId is a boxed
 * Long, so it may be null.
 */
package com.fenberix.video.sdk.interfaces.logic.model;

/**
 * 描述：登录响应，result 0 为成功
 */
public class LoginResp {
	private int result;
	private String msg;
	private Long fenberixId;

	public LoginResp(int result, String msg, Long fenberixId) {
		this.result = result;
		this.msg = msg;
		this.fenberixId = fenberixId;
	}

	public int getResult() {
		return result;
	}

	public String getMsg() {
		return msg;
	}

	public Long getFenberixId() {
		return fenberixId;
	}
}
