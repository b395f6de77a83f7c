package com.jaltanor.online;

import com.jaltanor.online.logger.Logger;
import com.fenberix.video.sdk.VideoTroopsRespondListener;
import com.fenberix.video.sdk.interfaces.logic.model.AudioRecordUnavailableNotify;
import com.fenberix.video.sdk.interfaces.logic.model.InviteUserVideoNotify;
import com.fenberix.video.sdk.interfaces.logic.model.InviteUserVideoRespNotify;
import com.fenberix.video.sdk.interfaces.logic.model.LoginResp;
import com.fenberix.video.sdk.interfaces.logic.model.ModeSettingResp;
import com.fenberix.video.sdk.interfaces.logic.model.QueryBlackUserResp;
import com.fenberix.video.sdk.interfaces.logic.model.QueryHistoryMsgResp;
import com.fenberix.video.sdk.interfaces.logic.model.QueryUserListResp;
import com.fenberix.video.sdk.interfaces.logic.model.RealTimeVoiceMessageNotify;
import com.fenberix.video.sdk.interfaces.logic.model.SendRichMessageResp;
import com.fenberix.video.sdk.interfaces.logic.model.SpeechDiscernResp;
import com.fenberix.video.sdk.interfaces.logic.model.TextMessageNotify;
import com.fenberix.video.sdk.interfaces.logic.model.TextMessageResp;
import com.fenberix.video.sdk.interfaces.logic.model.TroopsModeChangeNotify;
import com.fenberix.video.sdk.interfaces.logic.model.TroopsUser;
import com.fenberix.video.sdk.interfaces.logic.model.UploadPicResp;
import com.fenberix.video.sdk.interfaces.logic.model.UploadVoiceResp;
import com.fenberix.video.sdk.interfaces.logic.model.UserLoginNotify;
import com.fenberix.video.sdk.interfaces.logic.model.UserStateNotify;
import com.fenberix.video.sdk.interfaces.logic.model.VideoStateNotify;
import com.fenberix.video.sdk.interfaces.logic.model.VoiceMessageNotify;

import java.util.List;

/**
 * Forwards video SDK callbacks to Unity through AndroidCallbackUnity and keeps mic and playback
 * state in MainActivity. The first Callback argument is the event name, so renaming one changes
 * which event is sent. Callbacks with empty bodies do nothing on this side.
 */
public class VideoRespondListener implements VideoTroopsRespondListener {

	/**
	 * (非 Javadoc) <p>Title: onMicResp</p> <p>Description: 麦克风开关响应</p>
	 * 
	 * @param resultCode 0 为成功 非0为失败
	 * 
	 * @see com.fenberix.video.sdk.VideoTroopsRespondListener#onMicResp(int, java.lang.String, java.lang.String)
	 */
	@Override
	public void onMicResp(int resultCode, String result, String status) {

		// Success is resultCode 0. Status "0" marks the mic closed and "1" marks it open; any
		// other status only sends the success event.
		if (resultCode == 0) {
			AndroidCallbackUnity.getInstance().Callback("YVSDkVoiceMicSuc",status);
			if ("0".equals(status)) {
				MainActivity.getInstance().isMicOpen = false;
				MainActivity.getInstance().CloseAutoCloseMic();
			} else if ("1".equals(status)) {
				MainActivity.getInstance().isMicOpen = true;
				// If the game is paused, a mic that has just opened is closed again at once.
				// Otherwise auto-close is armed.
				if (MainActivity.getInstance().gamePause) {
					MainActivity.getInstance().FenberixSDKCLoseMic();
				} else {
					MainActivity.getInstance().FenberixSDKAutoCloseMic();
				}
			}
		} else {
			Logger.logToLogCat(result);
			// The failure payload joins status and message with "$"; for example, status "1" and
			// result "busy" give "1$busy".
			AndroidCallbackUnity.getInstance().Callback("YVSDkVoiceMicFail",status + "$" + result);
		}
	}

	/**
	 * (非 Javadoc) <p>Title: onLogoutResp</p> <p>Description: 用户登出</p>
	 * 
	 */
	@Override
	public void onLogoutResp(int resultCode, String result) {
		// Success is resultCode 0 and sends the fixed text "YVSDkLoginout Succ". Any other code
		// passes the SDK message through.
		AndroidCallbackUnity.getInstance().Callback("YVSDkLoginout",resultCode == 0 ? "YVSDkLoginout Succ" : result);
	}

	/**
	 * (非 Javadoc) <p>Title: initComplete</p> <p>Description: sdk 初始化完成</p>
	 * 
	 */
	@Override
	public void initComplete() {
		// The flag is static and is set before YVSDkInitSuccess is sent, so anything reacting to
		// that event already sees it as true.
		MainActivity.fenberixVideoInited = true;
		AndroidCallbackUnity.getInstance().Callback("YVSDkInitSuccess","FenberixSDk InitComplete");
	}

	/**
	 * (非 Javadoc) <p>Title: onAuthResp</p> <p>Description: 认证返回</p>
	 * 
	 */
	@Override
	public void onAuthResp(int resultCode, String result) {
	}

	/**
	 * (非 Javadoc) <p>Title: onLoginResp</p>
	 * 
	 * @see com.fenberix.video.sdk.VideoTroopsRespondListener#onLoginResp(com.fenberix.video.sdk.interfaces.logic.model.LoginResp)
	 */
	@Override
	public void onLoginResp(LoginResp resp) {
		// Result 0 is success and sends the Fenberix id as a string. Any other result logs the SDK
		// message and then sends it as the failure payload.
		if (resp.getResult() == 0) { // 登录成功
			String result = resp.getFenberixId().toString();
			AndroidCallbackUnity.getInstance().Callback("YVSDkLoginSuccess",result);
		} else { // 登录失败
			String result = resp.getMsg();
			Logger.logToLogCat(result);
			AndroidCallbackUnity.getInstance().Callback("YVSDkLoginFailed",result);
		}
	}

	/**
	 * (非 Javadoc) <p>Title: onSendTextMessageResp</p> <p>Description: 文本信息发送结果</p>
	 * 
	 */
	@Override
	public void onSendTextMessageResp(TextMessageResp resp) {
	}

	/**
	 * (非 Javadoc) <p>Title: onTextMessageNotify</p> <p>Description: 文本信息通知</p>
	 * 
	 */
	@Override
	public void onTextMessageNotify(TextMessageNotify textMessageNotify) {
	}

	/**
	 * (非 Javadoc) <p>Title: onVoiceMessageNotify</p> <p>Description: 语音消息返回</p>
	 * 
	 */
	@Override
	public void onVoiceMessageNotify(VoiceMessageNotify voiceMessageNotify) {
	}

	/**
	 * (非 Javadoc) <p>Title: onSendRealTimeVoiceMessageResp</p> <p>Description: 实时语音消息码流返回</p>
	 * 
	 * @param resultCode 0 为成功 非0为失败
	 * 
	 * @see com.fenberix.video.sdk.VideoTroopsRespondListener#onSendRealTimeVoiceMessageResp(int, java.lang.String)
	 */
	@Override
	public void onSendRealTimeVoiceMessageResp(int resultCode, String result) {
	}

	/**
	 * (非 Javadoc) <p>Title: onRealTimeVoiceMessageNotify</p> <p>Description: 实时语音消息通知</p>
	 * 
	 * @see com.fenberix.video.sdk.VideoTroopsRespondListener#onRealTimeVoiceMessageNotify(com.fenberix.video.sdk.interfaces.logic.model.RealTimeVoiceMessageNotify)
	 */
	@Override
	public void onRealTimeVoiceMessageNotify(RealTimeVoiceMessageNotify realTimeVoiceMessageNotify) {
		
		// CloseAutoCloseMic is called on every incoming real-time voice notify, before playback is
		// decided.
		MainActivity.getInstance().CloseAutoCloseMic();

		String idAndName = realTimeVoiceMessageNotify.getExpand();
		
		// Only the text before the first "_" is taken as the speaker id; for example, "123_abc"
		// gives "123". Text without "_" is used whole as the id.
		String id = idAndName.split("_")[0];
		
		// Every notify sets the pause state again. Playback pauses if the speaker is in
		// canotSpeechIds, the game is paused, or isInMicMap is false; otherwise it resumes.
		if (MainActivity.getInstance().canotSpeechIds.contains(id) || MainActivity.getInstance().gamePause || !MainActivity.getInstance().isInMicMap) {
			MainActivity.getInstance().SetPausePlayAudio(true);
		}else {
			MainActivity.getInstance().SetPausePlayAudio(false);
		}
		
		//发送 语音msg
		AndroidCallbackUnity.getInstance().Callback("YVSDkRealTimeVoiceMsgNotify",realTimeVoiceMessageNotify.getExpand());
	}

	/**
	 * (非 Javadoc) <p>Title: onModeSettingResp</p> <p>Description: 接受的消息模式</p>
	 * 
	 * @see com.fenberix.video.sdk.VideoTroopsRespondListener#onModeSettingResp(com.fenberix.video.sdk.interfaces.logic.model.ModeSettingResp)
	 */
	@Override
	public void onModeSettingResp(ModeSettingResp resp) {
	}

	/**
	 	* (非 Javadoc) <p>Title: onTroopsModeChangeNotify</p> <p>Description: 房间模式通知(房间模式改变)</p>
	 	* 
	 	* @see com.fenberix.video.sdk.VideoTroopsRespondListener#onTroopsModeChangeNotify(com.fenberix.video.sdk.interfaces.logic.model.TroopsModeChangeNotify)
	 	*/
	 	@Override
	 	public void onTroopsModeChangeNotify(
TroopsModeChangeNotify troopsModeChangeNotify) {
	 	}

	 	/**
	 	* (非 Javadoc) <p>Title: AudioRecordUnavailable</p> <p>Description: 麦克风被占用</p>
	 	* 
	 	*/
	 	@Override
	 	public void AudioRecordUnavailableNotify(AudioRecordUnavailableNotify resp) {
	 		// The SDK's message is forwarded unchanged as the payload.
	 		AndroidCallbackUnity.getInstance().Callback("YVSDkVoiceDeviceUnavailable",resp.getMsg());


	 	}

	 	/**
	 	* (非 Javadoc) <p>Title: httpVoiceRecognizeResp</p> <p>Description: 接收云娃服务器应答仅语音识别消息(上传录音文件http post back)</p>
	 	* 
	 	*/
	 	@Override
	 	public void httpVoiceRecognizeResp(SpeechDiscernResp resp) {

	 	}

	 	/**
	 	* (非 Javadoc) <p>Title: onUploadVoiceMessageResp</p>
	 	* 
	 	*/
	 	
	 	@Override
	 	public void onUploadVoiceMessageResp(int resultCode, String result,String macKey, long fileDuration, String fileUrl,String token) {
	 	}

		/*
		 * (non-Javadoc)
		 * <p>Title: onInviteUserVideoNotify</p>
		 * @see com.fenberix.video.sdk.VideoTroopsRespondListener#onInviteUserVideoNotify(com.fenberix.video.sdk.interfaces.logic.model.InviteUserVideoNotify)
		 */
		@Override
		public void onInviteUserVideoNotify(InviteUserVideoNotify invite) {}

		/*
		 * (non-Javadoc)
		 * <p>Title: onInviteUserVideoRespNotify</p>
		 * @see com.fenberix.video.sdk.VideoTroopsRespondListener#onInviteUserVideoRespNotify(com.fenberix.video.sdk.interfaces.logic.model.InviteUserVideoRespNotify)
		 */
		@Override
		public void onInviteUserVideoRespNotify(InviteUserVideoRespNotify inviteResp) {}

		/*
		 * (non-Javadoc)
		 * <p>Title: onVideoStateNotify</p>
		 * @see com.fenberix.video.sdk.VideoTroopsRespondListener#onVideoStateNotify(com.fenberix.video.sdk.interfaces.logic.model.VideoStateNotify)
		 */
		@Override
		public void onVideoStateNotify(VideoStateNotify videoNotify) {}

		/*
		 * (non-Javadoc)
		 * <p>Title: onUserVideoManageNotify</p>
		 * @see com.fenberix.video.sdk.VideoTroopsRespondListener#onUserVideoManageNotify(int)
		 */
		@Override
		public void onUserVideoManageNotify(int videoManageType) {}

		/*
		 * (non-Javadoc)
		 * <p>Title: onQueryUserListResp</p>
		 * @see com.fenberix.video.sdk.VideoTroopsRespondListener#onQueryUserListResp(com.fenberix.video.sdk.interfaces.logic.model.QueryUserListResp)
		 */
		@Override
		public void onQueryUserListResp(QueryUserListResp resp) {}

		/*
		 * (non-Javadoc)
		 * <p>Title: onUserLoginNotify</p>
		 * @see com.fenberix.video.sdk.VideoTroopsRespondListener#onUserLoginNotify(com.fenberix.video.sdk.interfaces.logic.model.UserLoginNotify)
		 */
		@Override
		public void onUserLoginNotify(UserLoginNotify notify) {}

		/*
		 * (non-Javadoc)
		 * <p>Title: onUsersVideoStateNotify</p>
		 * @see com.fenberix.video.sdk.VideoTroopsRespondListener#onUsersVideoStateNotify(java.util.List)
		 */
		@Override
		public void onUsersVideoStateNotify(List<TroopsUser> users) {}

		/*
		 * (non-Javadoc)
		 * <p>Title: onQueryBlackUserResp</p>
		 * @see com.fenberix.video.sdk.VideoTroopsRespondListener#onQueryBlackUserResp(com.fenberix.video.sdk.interfaces.logic.model.QueryBlackUserResp)
		 */
		@Override
		public void onQueryBlackUserResp(QueryBlackUserResp resp) {

	 	}

	 	/**
	 	* (非 Javadoc) <p>Title: onTroopsKickOutNotify</p> <p>Description: 用户被踢信息返回</p>
	 	* 
	 	* @see com.fenberix.video.sdk.VideoTroopsRespondListener#onTroopsKickOutNotify(java.lang.String)
	 	*/
	 	@Override
	 	public void onTroopsKickOutNotify(String msg) {

	 	}

	 	/**
	 	* (非 Javadoc) <p>Title: onUserStateNotify</p>
	 	* 
	 	* @see com.fenberix.video.sdk.VideoTroopsRespondListener#onUserStateNotify(com.fenberix.video.sdk.interfaces.logic.model.UserStateNotify)
	 	*/
	 	@Override
	 	public void onUserStateNotify(UserStateNotify notify) {

	 	}

	 	/* (non-Javadoc)
	 	 * @see com.fenberix.video.sdk.VideoTroopsRespondListener#onUploadBdVoiceMessageResp(int, java.lang.String, java.lang.String, long, java.lang.String, java.lang.String, java.lang.String)
	 	 */
		@Override
		public void onUploadBdVoiceMessageResp(int result, String msg, String voiceUrl,
				long voiceDuration, String filePath, String expand, String text) {
			
		}

		/* (non-Javadoc)
		 * @see com.fenberix.video.sdk.VideoTroopsRespondListener#onBdMineTxtMsg(java.lang.String)
		 */
		@Override
		public void onBdMineTxtMsg(String txtMsg) {
			
		}

		/* (non-Javadoc)
		 * @see com.fenberix.video.sdk.VideoTroopsRespondListener#onOnlyUploadVoiceMessageResp(int, java.lang.String)
		 */
		@Override
		public void onOnlyUploadVoiceMessageResp(int result, String msg) {
			
		}

		/* (non-Javadoc)
		 * @see com.fenberix.video.sdk.VideoTroopsRespondListener#onUploadPicResp(com.fenberix.video.sdk.interfaces.logic.model.UploadPicResp)
		 */
		@Override
		public void onUploadPicResp(UploadPicResp resp) {
			
		}

		/* (non-Javadoc)
		 * @see com.fenberix.video.sdk.VideoTroopsRespondListener#onUploadVoiceResp(com.fenberix.video.sdk.interfaces.logic.model.UploadVoiceResp)
		 */
		@Override
		public void onUploadVoiceResp(UploadVoiceResp resp) {
			
		}

		/* (non-Javadoc)
		 * @see com.fenberix.video.sdk.VideoTroopsRespondListener#onQueryHistoryMsgResp(com.fenberix.video.sdk.interfaces.logic.model.QueryHistoryMsgResp)
		 */
		@Override
		public void onQueryHistoryMsgResp(QueryHistoryMsgResp resp) {
			
		}

		/* (non-Javadoc)
		 * @see com.fenberix.video.sdk.VideoTroopsRespondListener#onSendRichMessageResp(com.fenberix.video.sdk.interfaces.logic.model.SendRichMessageResp)
		 */
		@Override
		public void onSendRichMessageResp(SendRichMessageResp resp) {
			
		}

	/**
	 * This override and the two after it have empty bodies, so these SDK calls have no effect
	 * here.
	 */
	@Override
	public void onVoicePathOrTextResp(int result, String msg, int firstValue, int secondValue, boolean flag, String firstText, String secondText, Long longValue) {

	}

	@Override
	public void onBeginAutoReLoginWithTryTimes(int tryTimes) {

	}

	@Override
	public void onTroopsIsDisconnectNotify() {

	}


	
}
