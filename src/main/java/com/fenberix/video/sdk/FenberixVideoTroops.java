/*
 * Wraps the dynamic sdk proxy for the app. initApplicationOnCreate starts VideoSdkManager,
 * getInstance builds a proxy whose main-looper Handler turns sdk messages into
 * VideoTroopsRespondListener calls, and login, mic and onDestroy forward to the proxy or the
 * manager. Because the Handler is bound to the main looper, every listener call runs on the main
 * thread, whatever thread posts the message.
 */
package com.fenberix.video.sdk;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.fenberix.video.sdk.constant.VideoTroopsConstants;
import com.fenberix.video.sdk.interfaces.logic.DynamicSdkProxy;
import com.fenberix.video.sdk.interfaces.logic.VideoSdkManager;
import com.fenberix.video.sdk.interfaces.logic.model.AudioRecordUnavailableNotify;
import com.fenberix.video.sdk.interfaces.logic.model.LoginResp;
import com.fenberix.video.sdk.interfaces.logic.model.RealTimeVoiceMessageNotify;

/**
 * 描述：语音sdk 入口：动态代理加上应用调用的启动、登录、麦克风与销毁
 */
public class FenberixVideoTroops extends DynamicSdkProxy {

	private FenberixVideoTroops(Context context, Handler handler, String appKey,
			boolean enableDebug, boolean enableVideo) {
		super(context, handler, appKey, enableDebug, enableVideo, 0);
	}

	/**
	 * 描述：在 Application.onCreate 中启动 sdk，须在第一次代理调用之前
	 */
	public static void initApplicationOnCreate(Application application, String appId) {
		VideoSdkManager.getInstance().init(application, false);
	}

	/**
	 * 描述：创建代理；sdk 的每条消息在主线程转为 listener 的回调
	 */
	public static FenberixVideoTroops getInstance(Context context, String appId,
			final VideoTroopsRespondListener listener, boolean enableDebug, boolean enableVideo) {
		Handler handler = new Handler(Looper.getMainLooper()) {
			@Override
			public void handleMessage(Message msg) {
				// Only the six MSG_ codes of VideoTroopsConstants are handled; any other what
				// value is dropped, since the switch has no default.
				switch (msg.what) {
				case VideoTroopsConstants.MSG_INIT_COMPLETE:
					listener.initComplete();
					break;
				case VideoTroopsConstants.MSG_LOGIN_RESP:
					listener.onLoginResp((LoginResp) msg.obj);
					break;
				case VideoTroopsConstants.MSG_LOGOUT_RESP:
					listener.onLogoutResp(msg.arg1, (String) msg.obj);
					break;
				case VideoTroopsConstants.MSG_MIC_RESP:
					// MSG_MIC_RESP carries a two-element array: index 0 is the result text and
					// index 1 the mic state, in the same order as onMicResp's result and status.
					String[] resultAndState = (String[]) msg.obj;
					listener.onMicResp(msg.arg1, resultAndState[0], resultAndState[1]);
					break;
				case VideoTroopsConstants.MSG_REAL_TIME_VOICE_NOTIFY:
					listener.onRealTimeVoiceMessageNotify((RealTimeVoiceMessageNotify) msg.obj);
					break;
				case VideoTroopsConstants.MSG_AUDIO_RECORD_UNAVAILABLE:
					listener.AudioRecordUnavailableNotify((AudioRecordUnavailableNotify) msg.obj);
					break;
				}
			}
		};
		// Each call makes a new Handler and a new proxy, and that Handler holds the given
		// listener.
		return new FenberixVideoTroops(context, handler, appId, enableDebug, enableVideo);
	}

	public void login(String token, boolean enableAudio, byte deviceType, int v) {
		loginWithOptions(token, enableAudio, deviceType, v);
	}

	/**
	 * 描述：修改麦克风状态，state "1" 为打开，"0" 为关闭
	 */
	public void mic(String state, String info) {
		setMicState(info, state);
	}

	public void onDestroy() {
		VideoSdkManager.getInstance().destroy();
	}
}
