/*
 * Robolectric tests that drive the game activity's voice-chat calls against the stub voice engine
 * and check what the Java side sends to Unity, which UnityPlayer.messages records. Each test
 * starts the app through AppStart, calls activity methods, and runs idle() before reading any
 * answer, because the engine answers through Handler messages. The engine's accounts map is
 * static, so a token keeps its id across logins. The last two tests change static constants and
 * the shared ConfigManager, and they restore both in finally blocks.
 */
package com.jaltanor.online;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.fenberix.video.sdk.constant.VideoTroopsConstants;
import com.fenberix.video.sdk.interfaces.config.ConfigManager;
import com.fenberix.video.sdk.interfaces.logic.DynamicSdkProxy;
import com.fenberix.video.sdk.interfaces.logic.VideoSdkManager;
import com.fenberix.video.troops.sdk.VideoTroopsSdk;
import com.unity3d.player.UnityPlayer;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Arrays;

public class VoiceChatTest extends AppStart {

    private void login(String uid) {
        activity.FenberixSDKLogin(uid);
        idle();
    }

    /** Another room member speaks; returns whether playback is then paused. */
    private boolean memberSpeaks(String expand) {
        // Posts the notify the way the voice server would; the assert checks that the same
        // "id_name" expand reaches Unity before the pause flag is read.
        VideoTroopsSdk.getInstance().receiveRealTimeVoice(expand);
        idle();
        assertEquals(expand, last("YVSDkRealTimeVoiceMsgNotify"));
        // True means playback is paused after the activity has handled this member's voice.
        return activity.isPausePlayAudio();
    }

    @Test
    public void startInitsVoiceSdk() {
        start(false);
        assertNotNull(last("YVSDkInitSuccess"));
        assertTrue(MainActivity.fenberixVideoInited);
    }

    @Test
    public void loginGivesTheSameIdToTheSameUidAndFailsForEmpty() {
        start(false);
        login("1001");
        String id = last("YVSDkLoginSuccess");
        assertNotNull(id);
        // The stub engine's static token-to-id map gives the second login of "1001" the first id,
        // and sent() returns both answers in order.
        login("1001");
        assertEquals(Arrays.asList(id, id), sent("YVSDkLoginSuccess"));

        // An empty token makes the engine answer LoginResp code 1, which the game turns into
        // YVSDkLoginFailed.
        login("");
        assertNotNull(last("YVSDkLoginFailed"));
    }

    @Test
    public void openedMicClosesAfterTheAutoCloseDelay() throws InterruptedException {
        // start(true) is used where the mic must open; under start(false) the engine's
        // RECORD_AUDIO check fails, as micFailsBeforeLoginAndWithoutRecordAudio shows.
        start(true);
        login("1002");
        activity.FenberixSDKOpenMic("1002_alice");
        idle();
        assertEquals("1", last("YVSDkVoiceMicSuc"));
        assertTrue(activity.isMicOpen);

        // The assert below needs the auto-close to fire within these 5.5 s of real time, so a
        // longer delay would fail this test.
        Thread.sleep(5500);
        idle();
        assertEquals("0", last("YVSDkVoiceMicSuc"));
        assertFalse(activity.isMicOpen);
    }

    @Test
    public void pausingLogsOutAndClosesAMicOpenedJustBefore() {
        start(true);
        login("1003");
        // Drops earlier Unity messages so that sent() below sees only the open-and-pause sequence.
        UnityPlayer.messages.clear();
        activity.FenberixSDKOpenMic("1003_alice");
        // The pause runs before idle(), so the open request's answer is still queued when the
        // pause closes the mic and logs out.
        activity.GamePause(1);
        idle();
        // the mic's own answer "1" closes it at once: "0" from the pause and "0" from the answer
        assertEquals(Arrays.asList("1", "0", "0"), sent("YVSDkVoiceMicSuc"));
        assertEquals("YVSDkLoginout Succ", last("YVSDkLoginout"));
        assertFalse(activity.isMicOpen);

        // The pause has already logged out, so the engine answers this logout with code 1 and "not
        // logged in".
        activity.FenberixSDKLogout();
        idle();
        assertEquals("not logged in", last("YVSDkLoginout"));
    }

    @Test
    public void micFailsBeforeLoginAndWithoutRecordAudio() {
        start(false);
        activity.FenberixSDKOpenMic("1004_alice");
        idle();
        // Before login the engine answers code 1 with {"not logged in", "1"}, which Unity sees as
        // value, "$", message.
        assertEquals("1$not logged in", last("YVSDkVoiceMicFail"));

        login("1004");
        activity.FenberixSDKOpenMic("1004_alice");
        idle();
        // With RECORD_AUDIO not granted, the engine sends the device notice first, then the failed
        // mic answer.
        assertNotNull(last("YVSDkVoiceDeviceUnavailable"));
        assertEquals("1$audio record unavailable", last("YVSDkVoiceMicFail"));
        assertFalse(activity.isMicOpen);
    }

    @Test
    public void memberVoicePlaysOnlyWhenAllowed() {
        start(true);
        // Outside a voice map playback is paused. Inside one it plays unless member 2002, the id
        // before the underscore of "2002_bob", is unspeeched. CanSpeech and ResetSpeech lift that
        // ban, and GamePause pauses again.
        assertTrue(memberSpeaks("2002_bob"));
        activity.EnterVoiceMap(1);
        assertFalse(memberSpeaks("2002_bob"));
        activity.PlayerUnSpeech("2002");
        assertTrue(memberSpeaks("2002_bob"));
        activity.PlayerCanSpeech("2002");
        assertFalse(memberSpeaks("2002_bob"));
        activity.PlayerUnSpeech("2002");
        activity.ResetSpeech();
        assertFalse(memberSpeaks("2002_bob"));
        activity.GamePause(1);
        assertTrue(memberSpeaks("2002_bob"));
    }

    @Test
    public void muteCallsReachTheEngine() {
        start(false);
        // The test passes only if these three calls log nothing under FenberixLiveSdk while
        // logging is on; finally turns logging off because the ConfigManager instance outlives the
        // test.
        ConfigManager.getInstance().setLogEnabled(true);
        try {
            activity.Mute();
            activity.unMute();
            activity.setAutoMute(1);
            assertTrue(ShadowLog.getLogsForTag("FenberixLiveSdk").isEmpty());
        } finally {
            ConfigManager.getInstance().setLogEnabled(false);
        }
    }

    @Test
    public void destroyClosesMicLogsOutAndDestroysTheSdk() {
        start(true);
        login("1005");
        // The whole teardown runs before idle(), so the queued engine answers arrive together and
        // only the last of each kind is checked.
        controller.pause().stop().destroy();
        idle();
        assertEquals("0", last("YVSDkVoiceMicSuc"));
        assertEquals("YVSDkLoginout Succ", last("YVSDkLoginout"));
        assertNull(DynamicSdkProxy.getInstance());
    }

    /**
     * Overwrites the file with two lines, key.versionName and key.versionNumber, where key is
     * getUpdateInfoKey(); with key k, ("stored.jar", 211) writes "k.versionName=stored.jar" and
     * "k.versionNumber=211".
     */
    private static void store(File file, String name, int number) throws IOException {
        try (FileWriter writer = new FileWriter(file)) {
            String key = ConfigManager.getInstance().getUpdateInfoKey();
            writer.write(key + ".versionName=" + name + "\n" + key + ".versionNumber=" + number + "\n");
        }
    }

    @Test
    public void initTakesAStoredVersionOnlyAbove210() throws IOException {
        String defaultJar = VideoTroopsConstants.jarFileName;
        File info = new File(ConfigManager.getInstance().getUpdateInfoPath());
        try {
            // The built-in version is 210. A stored 210 leaves the jar name and version unchanged,
            // while 211 replaces both, so only a strictly higher number is taken.
            assertEquals(210, VideoTroopsConstants.FENBERIX_VOICE_SDK_VERSION);
            store(info, "stored.jar", 210);
            VideoSdkManager.getInstance().init(app, false);
            assertEquals(defaultJar, VideoTroopsConstants.jarFileName);
            assertEquals(210, VideoTroopsConstants.FENBERIX_VOICE_SDK_VERSION);

            store(info, "stored.jar", 211);
            VideoSdkManager.getInstance().init(app, false);
            assertEquals("stored.jar", VideoTroopsConstants.jarFileName);
            assertEquals(211, VideoTroopsConstants.FENBERIX_VOICE_SDK_VERSION);
        } finally {
            // These are static fields that other tests read, so they are put back even when an
            // assert fails.
            VideoTroopsConstants.jarFileName = defaultJar;
            VideoTroopsConstants.FENBERIX_VOICE_SDK_VERSION = 210;
        }
    }

    @Test
    public void readSignatureJoinsTheJarFileLinesInTheJarFolder() throws IOException {
        File moved = new File(app.getCacheDir(), "voice");
        try {
            VideoSdkManager.getInstance().setSdkParam(moved.getPath());
            // getJarDir() is read after setSdkParam, so the jar is written inside the moved
            // folder, as the startsWith assert checks.
            File jar = new File(ConfigManager.getInstance().getJarDir(), VideoTroopsConstants.jarFileName);
            try (FileWriter writer = new FileWriter(jar)) {
                writer.write("ab\ncd\n");
            }
            assertTrue(jar.getPath().startsWith(moved.getPath()));
            // The lines are joined without their newlines, so "ab\ncd\n" gives "abcd".
            assertEquals("abcd", VideoSdkManager.getInstance().readSignature(app));
        } finally {
            // Clears the folder set above on the shared ConfigManager so that later tests do not
            // inherit the cache path.
            ConfigManager.getInstance().setSdkDir(null);
        }
    }
}
