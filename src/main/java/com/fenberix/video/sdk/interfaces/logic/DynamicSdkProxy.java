/*
 * Forwards each call from the host app, by reflection, to an SDK object loaded at run time from a
 * jar through a DexClassLoader. The constructor stores the settings and loads and builds that
 * object through getSdkInstance. It then replaces the object with whatever the object's own
 * getInstance method returns. Each later method looks up a method by exact name and parameter
 * types on that object's class and invokes it. Loading is lazy and runs under a class-wide lock,
 * and a failed load leaves sdkInstance null so the next call tries again. Every forwarding method
 * catches any exception, logs it and returns a default instead of throwing.
 */
package com.fenberix.video.sdk.interfaces.logic;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.util.Log;
import android.view.Surface;

import com.fenberix.video.sdk.base.log.Logger2;
import com.fenberix.video.sdk.constant.VideoTroopsConstants;
import com.fenberix.video.sdk.interfaces.config.ConfigManager;
import com.fenberix.video.sdk.interfaces.loader.dex.DexLoaderFactory;

import dalvik.system.DexClassLoader;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.util.List;

/**
 * sdk内容动态代理，通过反射调用动态加载的sdk
 */

public class DynamicSdkProxy {

	private final String TAG = "FenberixLiveSdk";
	/**
	 * Set by getSdkInstance when it loads the jar.
	 */
	private DexClassLoader loader;

	/**
	 * These six settings are captured by the constructor and passed unchanged to the loaded
	 * class's six-argument constructor in getSdkInstance.
	 */
	private Context context;
	private Handler handler;
	private String appKey;
	private boolean enableDebug;
	private boolean enableVideo;
	private int appType;
	/**
	 * Holds the most recently constructed proxy and is exposed by getInstance; it is set even when
	 * loading fails and is cleared by destroySdk.
	 */
	private static DynamicSdkProxy instance;
	/**
	 * This lock is static, so loading is serialized across every proxy instance, while sdkInstance
	 * itself belongs to each instance.
	 */
	private static final byte[] LOCK = new byte[0];

	/**
	 * Every method forwards to this loaded SDK object; it is null until a load succeeds, or again
	 * after getInstance returned null.
	 */
	private Object sdkInstance;

	public DynamicSdkProxy(Context context, Handler handler, String appKey,
			boolean enableDebug, boolean enableVideo, int appType) {
		super();

		this.context = context;
		this.handler = handler;
		this.appKey = appKey;
		this.enableDebug = enableDebug;
		this.enableVideo = enableVideo;
		this.appType = appType;

		Object sdk;
		try {
			// sdkInstance is still null at this point, so this call performs the load and
			// constructs the SDK object.
			sdk = getSdkInstance();
			// getDeclaredMethod finds only a no-argument getInstance declared on the loaded class
			// itself, not an inherited one.
			Method method = sdk.getClass().getDeclaredMethod("getInstance");

			// The returned object replaces the constructed one as sdkInstance; for a static
			// getInstance the receiver is ignored, and a null result makes later calls load and
			// construct again.
			sdkInstance = method.invoke(sdk);

		} catch (Exception e) {
			// Any failure is only logged, including the NullPointerException from sdk.getClass()
			// when loading failed, and the proxy is still created.
			Logger2.error(TAG,
					"dynamic load getInstance failure.exception:"
							+ e.getMessage());
		}

		// The proxy is registered as the shared instance even if the SDK object could not be
		// obtained.
		instance = this;
	}

	/**
	 * Returns the last constructed proxy, or null before any construction and after destroySdk.
	 */
	public static DynamicSdkProxy getInstance() {
		return instance;
	}

	public void destroySdk() {
		Object sdk;
		try {
			// If no SDK object is held yet, getSdkInstance attempts a load here before onDestroy
			// is called.
			sdk = getSdkInstance();
			Method method = sdk.getClass().getDeclaredMethod("onDestroy");
			method.invoke(sdk);
		} catch (Exception e) {
			Logger2.error(TAG,
					"dynamic load onDestroy failure.exception:" + e.getMessage());
		}
		// Only the static reference is cleared; this proxy's sdkInstance and loader fields keep
		// their values.
		instance = null;
	}

	/**
	 * 设置是否打印日志
	 * 
	 * @param isLogEnabled
	 */
	public void setLogEnabled(boolean isLogEnabled) {
		Object sdk;
		try {
			// Every forwarding method below follows the same steps: fetch or load the object,
			// resolve the method by exact name and parameter types, then invoke it. boolean.class
			// matches only a primitive boolean parameter, not Boolean.
			sdk = getSdkInstance();
			Method method = sdk.getClass().getDeclaredMethod("setLogEnabled",
					boolean.class);
			method.invoke(sdk, isLogEnabled);
		} catch (Exception e) {
			Logger2.error(TAG,
					"dynamic load setLogEnabled failure.exception:"
							+ e.getMessage());
		}
	}

	/**
	 * 登录请求
	 * 
	 * @param token
	 */
	public void login(String token) {
		Object sdk;
		try {
			sdk = getSdkInstance();
			// login has three overloads on the loaded class, told apart only by the types given to
			// getDeclaredMethod: (String) here, (Long, String, String) and (String, boolean, byte,
			// int) below.
			Method method = sdk.getClass().getDeclaredMethod("login",
					String.class);
			method.invoke(sdk, token);
		} catch (Exception e) {
			Logger2.error(TAG,
					"dynamic load login failure.exception:" + e.getMessage());
		}
	}

	/**
	 * 登录请求
	 * 
	 * @param token
	 */
	public void loginWithToken(Long uid, String chatId, String token) {
		Object sdk;
		try {
			sdk = getSdkInstance();
			// Long.class means the target takes a boxed Long, so invoke passes a null uid through
			// instead of rejecting it.
			Method method = sdk.getClass().getDeclaredMethod("login",
					Long.class, String.class, String.class);
			method.invoke(sdk, uid, chatId, token);
		} catch (Exception e) {
			Logger2.error(TAG,
					"dynamic load login failure.exception:" + e.getMessage());
		}
	}

	public void thirdPartyAuth(Long uid, String chatId, String nickname,
			String imgUrl, String channel) {
		Object sdk;
		try {
			sdk = getSdkInstance();
			// The forwarded method is named thirdAuth, and its five String-or-Long parameters are
			// matched in exactly this order.
			Method method = sdk.getClass().getDeclaredMethod("thirdAuth",
					Long.class, String.class, String.class, String.class,
					String.class);
			method.invoke(sdk, uid, chatId, nickname, imgUrl, channel);
		} catch (Exception e) {
			Logger2.error(TAG,
					"dynamic load thirdAuth failure.exception:" + e.getMessage());
		}
	}

	public void loginWithOptions(String token, boolean enableAudio,
			byte deviceType, int v) {
		Object sdk;
		try {
			sdk = getSdkInstance();
			Method method = sdk.getClass().getDeclaredMethod("login",
					String.class, boolean.class, byte.class, int.class);
			method.invoke(sdk, token, enableAudio, deviceType, v);
		} catch (Exception e) {
			Logger2.error(TAG,
					"dynamic load login failure.exception:" + e.getMessage());
		}
	}

	/**
	 * 登录请求
	 * 
	 * @param token
	 */
	public void loginBinding(String isbinding, String token,
			boolean enableAudio, byte deviceType, int v) {
		Object sdk;
		try {
			sdk = getSdkInstance();
			// Resolves loginBinding with the isbinding value passed as a String ahead of the
			// token.
			Method method = sdk.getClass().getDeclaredMethod("loginBinding",
					String.class, String.class, boolean.class, byte.class,
					int.class);
			method.invoke(sdk, isbinding, token, enableAudio, deviceType, v);
		} catch (Exception e) {
			Logger2.error(TAG,
					"dynamic load loginBinding failure.exception:"
							+ e.getMessage());
		}
	}

	/**
	 * 注销
	 */
	public void logout() {
		Object sdk;
		try {
			sdk = getSdkInstance();
			Method method = sdk.getClass().getDeclaredMethod("logout");
			method.invoke(sdk);
		} catch (Exception e) {
			Logger2.error(TAG,
					"dynamic load logoutRoom failure.exception:"
							+ e.getMessage());
		}
	}

	/**
	 * 修改用户的mic状态
	 * 
	 * @param value
	 */
	public void setMicState(String imid, String value) {
		Object sdk;
		try {
			sdk = getSdkInstance();
			// Forwards to the loaded class's two-String method named mic, with imid first and
			// value second.
			Method method = sdk.getClass().getDeclaredMethod("mic",
					String.class, String.class);
			method.invoke(sdk, imid, value);
		} catch (Exception e) {
			Logger2.error(TAG,
					"dynamic load logoutRoom failure.exception:"
							+ e.getMessage());
		}
	}

	/**
	 * 发送文字消息
	 * 
	 * @param text
	 */
	public void sendTextMessage(String fromId, String toId, String text) {
		Object sdk;
		try {
			sdk = getSdkInstance();
			Method method = sdk.getClass().getDeclaredMethod("sendTextMessage",
					String.class, String.class, String.class);
			method.invoke(sdk, fromId, toId, text);
		} catch (Exception e) {
			Logger2.error(TAG,
					"dynamic load sendText failure.exception:" + e.getMessage());
		}
	}

	public void startRecord() {
		Object sdk;
		try {
			sdk = getSdkInstance();
			Method method = sdk.getClass().getDeclaredMethod("startRecord");
			method.invoke(sdk);
		} catch (Exception e) {
			Logger2.error(TAG,
					"dynamic load sendVoiceMessage failure.exception:"
							+ e.getMessage());
		}
	}

	public void stopRecord() {
		Object sdk;
		try {
			sdk = getSdkInstance();
			Method method = sdk.getClass().getDeclaredMethod("stopRecord");
			method.invoke(sdk);
		} catch (Exception e) {
			Logger2.error(TAG,
					"dynamic load sendVoiceMessage failure.exception:"
							+ e.getMessage());
		}
	}

	public void setPausePlayAudio(boolean pause) {
		Object sdk;
		try {
			sdk = getSdkInstance();
			Method method = sdk.getClass().getDeclaredMethod("setPausePlayAudio", boolean.class);
			method.invoke(sdk, pause);
		} catch (Exception e) {
			Logger2.error(TAG,
					"dynamic load sendVoiceMessage failure.exception:"
							+ e.getMessage());
		}
	}

	public boolean isPausePlayAudio() {
		Object sdk;
		// The default is true, so any failure reports audio playback as paused, including a null
		// result that fails unboxing.
		boolean flag = true;
		try {
			sdk = getSdkInstance();
			Method method = sdk.getClass().getDeclaredMethod("isPausePlayAudio");
			// The cast and unboxing throw if the target returns null or a non-Boolean, and the
			// catch below handles that throw.
			flag = (Boolean) method.invoke(sdk);
		} catch (Exception e) {
			Logger2.error(TAG,
					"dynamic load isPausePlayAudio failure.exception:"
							+ e.getMessage());
		}
		return flag;
	}

	public void uploadVoiceMessage(String sender, long timestamp,
			final String text) {
		Object sdk;
		try {
			sdk = getSdkInstance();
			// This resolves the (String, long, String) overload of uploadVoiceMessage;
			// sendVoiceMessage further down resolves the one-String overload of the same name.
			Method method = sdk.getClass().getDeclaredMethod(
					"uploadVoiceMessage", String.class, long.class,
					String.class);
			method.invoke(sdk, sender, timestamp, text);
		} catch (Exception e) {
			Logger2.error(TAG,
					"dynamic load sendVoiceMessage failure.exception:"
							+ e.getMessage());
		}
	}

	/**
	 * 视频通话  设置第一个显示区域
	 */
	public void setSurface0(Surface surface, int id, int screenWidth,int screenHeight) {
		Object sdk;
		try {
			sdk = getSdkInstance();
			// The four setSurface methods differ only in the target name they resolve,
			// setNativeSurface_0 through setNativeSurface_3, each with the same four parameter
			// types.
			Method method = sdk.getClass().getDeclaredMethod("setNativeSurface_0", Surface.class, int.class,int.class,int.class);

			method.invoke(sdk, surface, id, screenWidth, screenHeight);
		} catch (Exception e) {
			Logger2.error(TAG, "dynamic load setNativeSurface_0 failure.exception:"
					+ e.getMessage());
		}
	}
	/**
	 * 视频通话  设置第二个显示区域
	 */
	public void setSurface1(Surface surface, int id, int screenWidth,int screenHeight) {
		Object sdk;
		try {
			sdk = getSdkInstance();
			Method method = sdk.getClass().getDeclaredMethod("setNativeSurface_1", Surface.class, int.class,int.class,int.class);
			method.invoke(sdk, surface, id, screenWidth, screenHeight);
		} catch (Exception e) {
			Logger2.error(TAG, "dynamic load setNativeSurface_1 failure.exception:"
					+ e.getMessage());
		}
	}
	/**
	 * 视频通话  设置第三个显示区域
	 */
	public void setSurface2(Surface surface, int id, int screenWidth,int screenHeight) {
		Object sdk;
		try {
			sdk = getSdkInstance();
			Method method = sdk.getClass().getDeclaredMethod("setNativeSurface_2", Surface.class, int.class,int.class,int.class);
			method.invoke(sdk, surface, id, screenWidth, screenHeight);
		} catch (Exception e) {
			Logger2.error(TAG, "dynamic load setNativeSurface_2 failure.exception:"+ e.getMessage());
		}
	}
	/**
	 * 视频通话  设置第四个显示区域
	 */
	public void setSurface3(Surface surface, int id, int screenWidth,int screenHeight) {
		Object sdk;
		try {
			sdk = getSdkInstance();
			Method method = sdk.getClass().getDeclaredMethod("setNativeSurface_3", Surface.class, int.class,int.class,int.class);
			method.invoke(sdk, surface, id, screenWidth, screenHeight);
		} catch (Exception e) {
			Logger2.error(TAG, "dynamic load setNativeSurface_3 failure.exception:"+ e.getMessage());
		}
	}

	/**
	 * 视频通话 上传视频数据
	 * @param width
	 * @param height
	 * @param degree
	 */
	public void uploadVideoData(byte[] videoData, int width, int height,int degree) {
		Object sdk;
		try {
			sdk = getSdkInstance();
			// The frame array reference is handed to invoke as is, while width, height and degree
			// are unboxed to the target's int parameters.
			Method method = sdk.getClass().getDeclaredMethod("uploadVideoData", byte[].class, int.class, int.class,int.class);

			method.invoke(sdk, videoData, width, height, degree);
		} catch (Exception e) {
			Logger2.error(TAG, "dynamic load uploadVideoData failure.exception:"
					+ e.getMessage());
		}
	}
	
	/***
	 * 网络视频   邀请用户视频
	 * @param from 自己的聊天id
	 * @param to 对方的聊天id
	 * @param sdkPlatform
	 */
	public void inviteUserVideo(String from, String to, List<Byte> sdkPlatform) {
		Object sdk;
		try {
			sdk = getSdkInstance();
			// List.class matches the erased parameter type, so reflection does not check that the
			// elements are Byte.
			Method method = sdk.getClass().getDeclaredMethod(
					"inviteUserVideo", String.class, String.class, List.class);

			method.invoke(sdk, from, to, sdkPlatform);
		} catch (Exception e) {
			Logger2.error(TAG, "dynamic load inviteUserVideo failure.exception:"
					+ e.getMessage());
		}
	}
	/**
	 * 网络视频   响应用户的视频邀请
	 * @param from
	 * @param to
	 * @param videoFlag
	 * @param reason
	 * @param description
	 */
	public void respondUserVideoInvite(String from, String to, Byte videoFlag, Byte reason, String description) {
		Object sdk;
		try {
			sdk = getSdkInstance();
			// videoFlag and reason resolve as boxed Byte, so invoke passes null values through to
			// inviteUserVideoResp.
			Method method = sdk.getClass().getDeclaredMethod(
					"inviteUserVideoResp", String.class, String.class, Byte.class, Byte.class, String.class);

			method.invoke(sdk, from, to, videoFlag, reason, description);
		} catch (Exception e) {
			Logger2.error(TAG, "dynamic load inviteUserVideoResp failure.exception:"
					+ e.getMessage());
		}
	}
	/**
	 * 视频通话 通知视频状态
	 * @param from
	 * @param to
	 * @param sdkPlatform
	 */
	public void notifyVideoState(String from, String to,
			Byte sdkPlatform) {
		Object sdk;
		try {
			sdk = getSdkInstance();
			Method method = sdk.getClass().getDeclaredMethod(
					"videoStateNotifyReq", String.class, String.class, Byte.class);

			method.invoke(sdk, from, to, sdkPlatform);
		} catch (Exception e) {
			Logger2.error(TAG, "dynamic load videoStateNotifyReq failure.exception:"
					+ e.getMessage());
		}
	}
	/**
	 * 视频通话 设置本地视频传输大小
	 * @param width
	 * @param height
	 */
	public void setVideoSize(int width, int height) {
		Object sdk;
		try {
			sdk = getSdkInstance();
			Method method = sdk.getClass().getDeclaredMethod(
					"setVideoSize", int.class, int.class);

			method.invoke(sdk, width, height);
		} catch (Exception e) {
			Logger2.error(TAG, "dynamic load setVideoSize failure.exception:"
					+ e.getMessage());
		}
	}
	/**
	 * 获取指定的流的上报信息
	 * @param pt 流类型
	 * @return 上报信息，失败时为null
	 */
	public String reportVideo(final byte pt) {
		Object sdk;
		// The result stays null if loading, lookup or the call fails, and also when the target
		// itself returns null.
		String reslut = null;
		try {
			sdk = getSdkInstance();
			Method method = sdk.getClass().getDeclaredMethod(
					"reportVideo", byte.class);

			// invoke boxes pt, then unboxes it to the target's primitive byte parameter.
			reslut = (String) method.invoke(sdk, pt);
		} catch (Exception e) {
			Logger2.error(TAG, "dynamic load reportVideo failure.exception:"
					+ e.getMessage());
		}
		return reslut;
	}
	
	/**
	 * 查询群组成员列表
	 */
	public void queryUserList() {
		Object sdk;
		try {
			sdk = getSdkInstance();
			Method method = sdk.getClass().getDeclaredMethod(
					"queryUserList");
			method.invoke(sdk);
		} catch (Exception e) {
			Logger2.error(TAG, "dynamic load queryUserList failure.exception:"
					+ e.getMessage());
		}
	}

	/**
	 * 请求黑名单列表
	 */
	public void queryBlackUsers(Byte deviceType) {
		Object sdk;
		try {
			sdk = getSdkInstance();
			// Resolves queryBlackUserReq with a boxed Byte parameter, so a null deviceType is
			// accepted by invoke.
			Method method = sdk.getClass().getDeclaredMethod(
					"queryBlackUserReq",Byte.class);
			method.invoke(sdk, deviceType);
		} catch (Exception e) {
			Logger2.error(TAG, "dynamic load queryBlackUserReq failure.exception:"
					+ e.getMessage());
		}
	}
	
	/**
	 * 设置视频帧率
	 * @param frameRate
	 */
	public void setVideoFrameRate(int frameRate) {
		Object sdk;
		try {
			sdk = getSdkInstance();
			Method method = sdk.getClass().getDeclaredMethod(
					"setVideoFrameRate", int.class);

			method.invoke(sdk, frameRate);
		} catch (Exception e) {
			Logger2.error(TAG, "dynamic load setVideoFrameRate failure.exception:"
					+ e.getMessage());
		}
	}
	
	/**
	 * 静音
	 */
	public void mute() {
		Object sdk;
		try {
			sdk = getSdkInstance();
			Method method = sdk.getClass().getDeclaredMethod(
					"mute");

			method.invoke(sdk);
		} catch (Exception e) {
			Logger2.error(TAG, "dynamic load mute failure.exception:"
					+ e.getMessage());
		}
	}
	
	/**
	 * 解除静音
	 */
	public void unMute() {
		Object sdk;
		try {
			sdk = getSdkInstance();
			Method method = sdk.getClass().getDeclaredMethod(
					"unMute");

			method.invoke(sdk);
		} catch (Exception e) {
			Logger2.error(TAG, "dynamic load unMute failure.exception:"
					+ e.getMessage());
		}
	}
	
	/**
	 * 设置是否自动即静音，true表示自动。
	 * @param autoMute
	 */
	public void setAutoMute(boolean autoMute) {
		
		Object sdk;
		try {
			sdk = getSdkInstance();
			Method method = sdk.getClass().getDeclaredMethod(
					"setAutoMute",boolean.class);

			method.invoke(sdk , autoMute);
		} catch (Exception e) {
			Logger2.error(TAG, "dynamic load setAutoMute failure.exception:"
					+ e.getMessage());
		}
	}

	/**
	 * 设置发送状态
	 * @param state
	 */
	public void setSendState(String state) {
		Object sdk;
		try {
			sdk = getSdkInstance();
			Method method = sdk.getClass().getDeclaredMethod(
					"setSendStateReq",String.class);

			method.invoke(sdk , state);
		} catch (Exception e) {
			Logger2.error(TAG, "dynamic load setSendStateReq failure.exception:"
					+ e.getMessage());
		}
	}
	
	public void setModeSettings(Byte type,Byte value) {
		Object sdk;
		try {
			sdk = getSdkInstance();
			// Both values are boxed Byte, matching modeSettingReq(Byte, Byte).
			Method method = sdk.getClass().getDeclaredMethod(
					"modeSettingReq",Byte.class ,Byte.class);

			method.invoke(sdk , type , value);
		} catch (Exception e) {
			Logger2.error(TAG, "dynamic load modeSettingReq failure.exception:"
					+ e.getMessage());
		}
	}
	
	/**
	 * 设置通话语音播放的音频流（比如：AudioManager.STREAM_VOICE_CALL）
	 * @param streamType
	 */
	public void setAudioPlayStreamType(int streamType) {
		Object sdk;
		try {
			sdk = getSdkInstance();
			Method method = sdk.getClass().getDeclaredMethod(
					"setAudioPlayStreamType",int.class);

			method.invoke(sdk, streamType);
		} catch (Exception e) {
			Logger2.error(TAG, "dynamic load setAudioPlayStreamType failure.exception:"
					+ e.getMessage());
		}
	}
	/**
	 * @param intOpensles
	 * @param intAgc
	 */
	public void setAecEnableDelay(int intOpensles, int intAgc) {
		Object sdk;
		try {
			sdk = getSdkInstance();
			Method method = sdk.getClass().getDeclaredMethod(
					"setAecEnableDelay",int.class,int.class);

			method.invoke(sdk, intOpensles,intAgc);
		} catch (Exception e) {
			Logger2.error(TAG, "dynamic load setAecEnableDelay failure.exception:"
					+ e.getMessage());
		}
	}
	
	/**
	 * 边发送边解码的发送包服务
	 * @param data
	 * @param len
	 * @param timestamp
	 */
	public void encodeBdRecordVoice(byte[] data, Integer len, long timestamp,boolean isAiVoice) {
		Object sdk;
		try {
			sdk = getSdkInstance();
			// The target is named encoderBdRecordVoiceEvent and takes Integer for len, so len may
			// be null, while timestamp and isAiVoice must fit primitive long and boolean.
			Method method = sdk.getClass().getDeclaredMethod(
					"encoderBdRecordVoiceEvent",byte[].class, Integer.class, long.class,boolean.class);

			method.invoke(sdk,data,len,timestamp,isAiVoice);
		} catch (Exception e) {
			Logger2.error(TAG, "dynamic load encoderBdRecordVoiceEvent failure.exception:"
					+ e.getMessage());
		}
		
	}

	public void sendVoiceMessage(String imid) {
			Object sdk;
			try {
				sdk = getSdkInstance();
				Method method = sdk.getClass().getDeclaredMethod(
						"uploadVoiceMessage", String.class);
				method.invoke(sdk, imid);
			} catch (Exception e) {
				Logger2.error(TAG,
						"dynamic load uploadVoiceMessage failure.exception:"
								+ e.getMessage());
				// A failure here also goes to the Android log under its own tag, in addition to
				// Logger2.
				Log.i("uploadVoiceMessage", "dynamic load uploadVoiceMessage failure.exception:"+e.getMessage());
			}
	}

	
	/**
	 * 开启录音转文本功能
	 */
	public void startRecognition() {
		Object sdk;
		try {
			sdk = getSdkInstance();
			Method method = sdk.getClass().getDeclaredMethod(
					"openRecognitionRecord");
			method.invoke(sdk);
		} catch (Exception e) {
			Logger2.error(TAG,
					"dynamic load openRecognitionRecord failure.exception:"
							+ e.getMessage());
		}
	}
	
	/**
	 * 关闭录音转文本
	 */
	public void stopRecognition() {
		Object sdk;
		try {
			sdk = getSdkInstance();
			Method method = sdk.getClass().getDeclaredMethod(
					"closeRecognitionRecord");
			method.invoke(sdk);
		} catch (Exception e) {
			Logger2.error(TAG,
					"dynamic load closeRecognitionRecord failure.exception:"
							+ e.getMessage());
		}
	}
	
	public void uploadVoiceFile(final String imid, final String audioPath) {
		Object sdk;
		try {
			sdk = getSdkInstance();
			// uploadVoiceFile and uploadVoiceFileWithExtra resolve two overloads of the same
			// target name, with two and three String parameters.
			Method method = sdk.getClass().getDeclaredMethod("uploadVoiceFile", String.class,String.class);
			method.invoke(sdk, imid, audioPath);
		} catch (Exception e) {
			Logger2.error(TAG,"dynamic load uploadVoiceFile failure.exception:" + e.getMessage());
		}
	}
	
	public void uploadVoiceFileWithExtra(final String imid,final String audioPath, final String extra) {
		Object sdk;
		try {
			sdk = getSdkInstance();
			Method method = sdk.getClass().getDeclaredMethod("uploadVoiceFile", String.class,String.class,String.class);
			method.invoke(sdk, imid, audioPath, extra);
		} catch (Exception e) {
			Logger2.error(TAG,"dynamic load uploadVoiceFile failure.exception:" + e.getMessage());
		}
	}
	
	public void uploadPictureFile(final String imid, final String picPath,final int size,final String extra) {
		Object sdk;
		try {
			sdk = getSdkInstance();
			// size is the only primitive here and sits third, between the path and extra.
			Method method = sdk.getClass().getDeclaredMethod("uploadPictureFile", String.class, String.class, int.class,String.class);
			method.invoke(sdk, imid , picPath , size , extra);
		} catch (Exception e) {
			Logger2.error(TAG,"dynamic load uploadPictureFile failure.exception:" + e.getMessage());
		}
	}
	
	/**
	 * 请求历史信息
	 * @param beginTime
	 * @param endTime
	 */
	public void queryHistoryMsg(int beginTime, int endTime) {
		Object sdk;
		try {
			sdk = getSdkInstance();
			Method method = sdk.getClass().getDeclaredMethod(
					"queryHistoryMsgReq",int.class,int.class);
			method.invoke(sdk,beginTime,endTime);
		} catch (Exception e) {
			Logger2.error(TAG,
					"dynamic load queryHistoryMsgReq failure.exception:"
							+ e.getMessage());
		}
	}
	
	/**
	 * 设置语音上传时间
	 * @param time
	 */
	public void setUploadVoiceDataTime(final String time) {
		Object sdk;
		try {
			sdk = getSdkInstance();
			Method method = sdk.getClass().getDeclaredMethod("setUploadVoiceDataTime", String.class);
			method.invoke(sdk, time);
		} catch (Exception e) {
			Logger2.error(TAG,
					"dynamic load setUploadVoiceDataTime failure.exception:"+ e.getMessage());
		}
	}
	
	/**
	 * 语音上传，发送检测到的文字跟imid
	 * @param imid
	 * @param audioPath
	 * @param time
	 * @param detectext
	 */
	public void uploadVoiceAndSendText(final String imid,final String audioPath, final long time, final String detectext) {
		Object sdk;
		try {
			sdk = getSdkInstance();
			Method method = sdk.getClass().getDeclaredMethod("uploadVoiceAndSendText", String.class,String.class,long.class,String.class);
			method.invoke(sdk,imid,audioPath,time,detectext);
		} catch (Exception e) {
			Logger2.error(TAG,"dynamic load uploadVoiceAndSendText failure.exception:" + e.getMessage());
		}
	}
	
	/**
	 * 语音识别
	 * @param ukey
	 * @param languageType
	 * @param from
	 * @param voiceTime
	 * @param voiceFormat
	 * @param voiceUrl
	 * @param extra
	 */
	public void speechDiscern(String ukey, String languageType,String from, long voiceTime, String voiceFormat, String voiceUrl,String extra) {
		Object sdk;
		try {
			sdk = getSdkInstance();
			// Seven parameters are matched in order, and voiceTime is the only primitive among
			// them, a long.
			Method method = sdk.getClass().getDeclaredMethod("speechDiscernReq", String.class,String.class,String.class,long.class,String.class,String.class,String.class);
			method.invoke(sdk,ukey,languageType,from,voiceTime,voiceFormat,voiceUrl,extra);
		} catch (Exception e) {
			Logger2.error(TAG,"dynamic load speechDiscernReq failure.exception:" + e.getMessage());
		}
	}

	public boolean isEchoAvailable(){
		Object sdk;
		// The default is false, so any failure reports echo as unavailable.
		boolean flag = false;
		try {
			sdk = getSdkInstance();
			Method method = sdk.getClass().getDeclaredMethod("isEchoAvailable");
			flag = (Boolean) method.invoke(sdk);
		} catch (Exception e) {
			Logger2.error(TAG,"dynamic load isEchoAvailable failure.exception:"+ e.getMessage());
		}
		return flag;
	}
	
	public void setRecordMode(byte recMode){
		Object sdk;
		try {
			sdk = getSdkInstance();
			Method method = sdk.getClass().getDeclaredMethod("setCurrentVoiceRecordMode",byte.class);
			method.invoke(sdk,recMode);
		} catch (Exception e) {
			Logger2.error(TAG,"dynamic load setCurrentVoiceRecordMode failure.exception:"+ e.getMessage());
		}
	}


	public void setCloseMusicInRecording(boolean closeMusicInRecording){
		Object sdk;
		try {
			sdk = getSdkInstance();
			Method method = sdk.getClass().getDeclaredMethod("setCloseMusicInRecording",boolean.class);
			method.invoke(sdk,closeMusicInRecording);
		} catch (Exception e) {
			Logger2.error(TAG,"dynamic load setCloseMusicInRecording failure.exception:"+ e.getMessage());
		}
	}
	
	public boolean setAccessServer(String domain) {
		// The default is false; the result is true only when the loaded setAccessServer returns
		// Boolean true.
		boolean flag = false;
		try {
			Object obj = getSdkInstance();
			Method method = obj.getClass().getDeclaredMethod(
					"setAccessServer", String.class);
			flag = (Boolean) method.invoke(obj, domain);
		} catch (Exception e) {
			Logger2.error(TAG,
					"dynamic load setAccessServer failure.exception:"
							+ e.getMessage());
		}
		return flag;
	}

	/**
	 * Loads the SDK class on first use and builds it with the stored settings; later calls return
	 * the held object without loading again.
	 */
	@SuppressLint("NewApi")
	public Object getSdkInstance() {
		// The null check and the assignment both happen inside the lock, so concurrent first calls
		// on one proxy load only once.
		synchronized (LOCK) {
			if (sdkInstance == null) {
				try {
					// The jar name is read from VideoTroopsConstants at this moment, so a name
					// that VideoSdkManager.init takes from stored update info takes effect only if
					// it is set before the first load. The dex output path comes from
					// ConfigManager.
					loader = DexLoaderFactory.createLoader(context,
							VideoTroopsConstants.jarFileName,
							ConfigManager.getInstance().getDexPath());

					Class<?> sdkCls = loader
							.loadClass("com.fenberix.video.troops.sdk.VideoTroopsSdk");

					// getConstructor finds only a public constructor with exactly this parameter
					// list, so these types must match the loaded class.
					Constructor<?> con = sdkCls.getConstructor(Context.class,
							Handler.class, String.class, boolean.class,
							boolean.class, int.class);

					// The six settings from the proxy's constructor are passed in declaration
					// order.
					sdkInstance = con.newInstance(context, handler, appKey,
							enableDebug, enableVideo, appType);

				} catch (Exception e) {
					// On failure sdkInstance stays null, so the caller gets null and the next call
					// repeats the load.
					Logger2.error(TAG,
							"dynamic load getFenberixLiveSdk instance failure.exception:"
									+ e.getMessage());
				}
			}
		}
		// This may be null, and then each forwarding method hits a NullPointerException inside its
		// try block and logs it.
		return sdkInstance;
	}

}
