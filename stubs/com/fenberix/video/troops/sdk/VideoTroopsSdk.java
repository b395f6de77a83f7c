/*
 * Stand-in for the voice engine that the voice SDK loads from its jar, with the voice server
 * behind it (outside code, not to be had). It declares only what DynamicSdkProxy looks up for
 * the game's calls and answers through the Handler it was given, with the codes of
 * VideoTroopsConstants. receiveRealTimeVoice is the host's (the voice server's) way in.
 */
package com.fenberix.video.troops.sdk;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;

import com.fenberix.video.sdk.constant.VideoTroopsConstants;
import com.fenberix.video.sdk.interfaces.logic.model.AudioRecordUnavailableNotify;
import com.fenberix.video.sdk.interfaces.logic.model.LoginResp;
import com.fenberix.video.sdk.interfaces.logic.model.RealTimeVoiceMessageNotify;

import java.util.HashMap;
import java.util.Map;

public class VideoTroopsSdk {
    /** The voice server's accounts: token to id, each new token gets the next id. */
    private static final Map<String, Long> accounts = new HashMap<String, Long>();
    private static VideoTroopsSdk instance;

    private final Context context;
    private final Handler handler;
    private boolean loggedIn;
    private boolean muted;
    private boolean autoMute;
    private boolean pausePlayAudio;

    public VideoTroopsSdk(Context context, Handler handler, String appKey,
            boolean enableDebug, boolean enableVideo, int appType) {
        this.context = context;
        this.handler = handler;
        instance = this;
        send(VideoTroopsConstants.MSG_INIT_COMPLETE, 0, null);
    }

    public static VideoTroopsSdk getInstance() {
        return instance;
    }

    public void onDestroy() {
        loggedIn = false;
    }

    public void login(String token, boolean enableAudio, byte deviceType, int v) {
        if (token == null || token.isEmpty()) {
            send(VideoTroopsConstants.MSG_LOGIN_RESP, 0, new LoginResp(1, "empty token", null));
            return;
        }
        Long id;
        synchronized (accounts) {
            id = accounts.get(token);
            if (id == null) {
                id = 100000L + accounts.size() + 1;
                accounts.put(token, id);
            }
        }
        loggedIn = true;
        send(VideoTroopsConstants.MSG_LOGIN_RESP, 0, new LoginResp(0, "", id));
    }

    public void logout() {
        if (loggedIn) {
            loggedIn = false;
            send(VideoTroopsConstants.MSG_LOGOUT_RESP, 0, "");
        } else {
            send(VideoTroopsConstants.MSG_LOGOUT_RESP, 1, "not logged in");
        }
    }

    /** value "1" opens the mic, any other value closes it. */
    public void mic(String imid, String value) {
        if ("1".equals(value)) {
            if (!loggedIn) {
                send(VideoTroopsConstants.MSG_MIC_RESP, 1, new String[] {"not logged in", value});
                return;
            }
            if (context.checkSelfPermission(Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
                send(VideoTroopsConstants.MSG_AUDIO_RECORD_UNAVAILABLE, 0,
                        new AudioRecordUnavailableNotify("no RECORD_AUDIO permission"));
                send(VideoTroopsConstants.MSG_MIC_RESP, 1, new String[] {"audio record unavailable", value});
                return;
            }
        }
        send(VideoTroopsConstants.MSG_MIC_RESP, 0, new String[] {"", value});
    }

    public void mute() {
        muted = true;
    }

    public void unMute() {
        muted = false;
    }

    public void setAutoMute(boolean autoMute) {
        this.autoMute = autoMute;
    }

    public void setPausePlayAudio(boolean pause) {
        pausePlayAudio = pause;
    }

    public boolean isPausePlayAudio() {
        return pausePlayAudio;
    }

    /** Host: another room member's real-time voice, expand "id_name", reaches this client. */
    public void receiveRealTimeVoice(String expand) {
        send(VideoTroopsConstants.MSG_REAL_TIME_VOICE_NOTIFY, 0, new RealTimeVoiceMessageNotify(expand));
    }

    private void send(int what, int code, Object obj) {
        handler.obtainMessage(what, code, 0, obj).sendToTarget();
    }
}
