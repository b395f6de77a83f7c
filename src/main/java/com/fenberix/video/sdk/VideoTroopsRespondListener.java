/*
 * Declares every callback the voice sdk can deliver to the app, from init and login through
 * messages, video, uploads and reconnection. FenberixVideoTroops's Handler calls six of them on
 * the main thread, with the Message fields unpacked: initComplete, onLoginResp, onLogoutResp,
 * onMicResp, onRealTimeVoiceMessageNotify and AudioRecordUnavailableNotify. The interface has no
 * default methods, so an implementer must still supply all of them.
 */
package com.fenberix.video.sdk;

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
 * 描述：语音sdk 的回调，由 FenberixVideoTroops 在主线程调用
 */
public interface VideoTroopsRespondListener {

	void initComplete();

	void onAuthResp(int resultCode, String result);

	/**
	 * A getResult() of 0 means success, per LoginResp, and getFenberixId is a boxed Long that may
	 * be null.
	 */
	void onLoginResp(LoginResp resp);

	/**
	 * resultCode comes from Message.arg1 and result from the String in Message.obj of
	 * MSG_LOGOUT_RESP.
	 */
	void onLogoutResp(int resultCode, String result);

	/**
	 * result and status are elements 0 and 1 of the String array carried by MSG_MIC_RESP.
	 */
	void onMicResp(int resultCode, String result, String status);

	void onSendTextMessageResp(TextMessageResp resp);

	void onTextMessageNotify(TextMessageNotify textMessageNotify);

	void onVoiceMessageNotify(VoiceMessageNotify voiceMessageNotify);

	void onSendRealTimeVoiceMessageResp(int resultCode, String result);

	/**
	 * The notify's expand holds the speaker as "id_name", per RealTimeVoiceMessageNotify.
	 */
	void onRealTimeVoiceMessageNotify(RealTimeVoiceMessageNotify realTimeVoiceMessageNotify);

	void onModeSettingResp(ModeSettingResp resp);

	void onTroopsModeChangeNotify(TroopsModeChangeNotify troopsModeChangeNotify);

	/**
	 * Unlike the on-prefixed callbacks, this one is named after the model type it receives, and
	 * implementers must use this exact name.
	 */
	void AudioRecordUnavailableNotify(AudioRecordUnavailableNotify resp);

	void httpVoiceRecognizeResp(SpeechDiscernResp resp);

	void onUploadVoiceMessageResp(int resultCode, String result, String macKey, long fileDuration, String fileUrl, String token);

	void onInviteUserVideoNotify(InviteUserVideoNotify invite);

	void onInviteUserVideoRespNotify(InviteUserVideoRespNotify inviteResp);

	void onVideoStateNotify(VideoStateNotify videoNotify);

	void onUserVideoManageNotify(int videoManageType);

	void onQueryUserListResp(QueryUserListResp resp);

	void onUserLoginNotify(UserLoginNotify notify);

	void onUsersVideoStateNotify(List<TroopsUser> users);

	void onQueryBlackUserResp(QueryBlackUserResp resp);

	void onTroopsKickOutNotify(String msg);

	void onUserStateNotify(UserStateNotify notify);

	void onUploadBdVoiceMessageResp(int result, String msg, String voiceUrl, long voiceDuration, String filePath, String expand, String text);

	void onBdMineTxtMsg(String txtMsg);

	void onOnlyUploadVoiceMessageResp(int result, String msg);

	void onUploadPicResp(UploadPicResp resp);

	void onUploadVoiceResp(UploadVoiceResp resp);

	void onQueryHistoryMsgResp(QueryHistoryMsgResp resp);

	void onSendRichMessageResp(SendRichMessageResp resp);

	void onVoicePathOrTextResp(int result, String msg, int firstValue, int secondValue, boolean flag, String firstText, String secondText, Long longValue);

	void onBeginAutoReLoginWithTryTimes(int tryTimes);

	void onTroopsIsDisconnectNotify();
}
