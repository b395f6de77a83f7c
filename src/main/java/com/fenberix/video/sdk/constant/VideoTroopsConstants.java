package com.fenberix.video.sdk.constant;

import android.content.Context;

public class VideoTroopsConstants {
	/** 应用上下文，VideoSdkManager.init 设置 **/
	public static Context context;
	/** 加载的sdk jar包名，库中有更新的版本时由 VideoSdkManager.init 替换 **/
	public static String jarFileName = "yaya_dynamic_realtime-voicesdk_ads2.1.0_2016008021018.jar";
	public static int FENBERIX_VOICE_SDK_VERSION = 210;
	/** 签名校验值 **/
	public static String LOCAL_SIGNATRUE_VALUE;

	/** Handler 消息：sdk 发给 VideoTroopsRespondListener 的各个事件 **/
	public static final int MSG_INIT_COMPLETE = 1;
	/** obj: LoginResp **/
	public static final int MSG_LOGIN_RESP = 2;
	/** arg1: resultCode, obj: result **/
	public static final int MSG_LOGOUT_RESP = 3;
	/** arg1: resultCode, obj: {result, mic state} **/
	public static final int MSG_MIC_RESP = 4;
	/** obj: RealTimeVoiceMessageNotify **/
	public static final int MSG_REAL_TIME_VOICE_NOTIFY = 5;
	/** obj: AudioRecordUnavailableNotify **/
	public static final int MSG_AUDIO_RECORD_UNAVAILABLE = 6;
}
