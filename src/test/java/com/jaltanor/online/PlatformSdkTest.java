/*
 * Drives MainActivity's calls into the platform sdk fake and checks what Unity receives. The cases
 * cover the init message, the login dialog, supported-function queries, user switching, logout,
 * lifecycle forwarding, account setting, both exit dialogs, a declined forced update, and event
 * logging gated on init. Sign-in goes through a dialog whose text field holds the user name; its
 * positive button signs in and its negative button cancels. Logcat lines under the platform's tag
 * and Logger's tag show that a call arrived.
 */
package com.jaltanor.online;

import static android.app.AlertDialog.BUTTON_NEGATIVE;
import static android.app.AlertDialog.BUTTON_POSITIVE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.jaltanor.online.logger.Logger;
import com.lanvelor.fnsdk.core.SsjjFNSDK;
import com.lanvelor.fnsdk.core.entity.SsjjFNTag;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowProcess;

import java.util.Arrays;

public class PlatformSdkTest extends AppStart {

    /**
     * True if any logcat line under tag starts with prefix; because this is a prefix match,
     * "onLogout" also matches "onLogoutException".
     */
    private static boolean logged(String tag, String prefix) {
        return ShadowLog.getLogsForTag(tag).stream().anyMatch(item -> item.msg.startsWith(prefix));
    }

    /**
     * Opens the login dialog and confirms it with the name typed in.
     */
    private void signIn(String name) {
        activity.FNSDKLogin();
        tap(BUTTON_POSITIVE, name);
    }

    @Test
    public void startSendsInitWithFiveFieldsAndKeepsPidAndTag() {
        start(false);
        // The -1 limit keeps trailing empty fields, so the count is five even when the last fields
        // are empty. The first two fields must equal the id and tag the activity keeps.
        String[] fields = last("FnSdkInitSuccess").split("\\$", -1);
        assertEquals(5, fields.length);
        assertEquals(fields[0], activity.GetPlatformId());
        assertEquals(fields[1], activity.GetPlatformTag());
    }

    @Test
    public void loginDialogSignsInFailsOnEmptyAndCancels() {
        start(false);
        signIn("alice");
        // Fields are split on $, with field 0 the user name and field 2 the platform tag.
        String[] fields = last("LoginComplete").split("\\$");
        assertEquals("alice", fields[0]);
        assertEquals(activity.GetPlatformTag(), fields[2]);

        // An empty name is expected to fail rather than sign in.
        signIn("");
        assertNotNull(last("LoginFailed"));

        activity.FNSDKLogin();
        tap(BUTTON_NEGATIVE, null);
        assertNotNull(last("LoginCancel"));
    }

    @Test
    public void surportFuncAnswersTypeEqualsSupport() {
        start(false);
        activity.SurportFunc("8");
        activity.SurportFunc("1");
        activity.SurportFunc("9");
        // Each payload has the form type=flag. With start's logout and switchUser set, only type 8
        // of these three is expected to be supported.
        assertEquals(Arrays.asList("8=1", "1=0", "9=0"), sent("ReceiveFuncSupport"));
    }

    @Test
    public void switchUserSwitchesOrLogsOutAndSignsInAgain() {
        start(false);
        signIn("alice");
        activity.FNSDKSwitchUser();
        tap(BUTTON_POSITIVE, "bob");
        assertTrue(logged(Logger.TAG, "onSwitchUser"));

        // With switchUser removed, the same call is expected to log out and show the login dialog
        // again, which carol then confirms.
        SsjjFNSDK.supportedFuncs.remove(SsjjFNTag.FUNC_switchUser);
        activity.FNSDKSwitchUser();
        assertTrue(logged(Logger.TAG, "onLogout"));
        tap(BUTTON_POSITIVE, "carol");
        assertTrue(last("LoginComplete").startsWith("carol$"));
    }

    @Test
    public void logoutSignsOutOnce() {
        start(false);
        signIn("alice");
        activity.FNSDKLogout();
        assertTrue(logged(Logger.TAG, "onLogout"));
        assertFalse(logged(Logger.TAG, "onLogoutException"));
        // A second logout after the first is expected to take the exception path.
        activity.FNSDKLogout();
        assertTrue(logged(Logger.TAG, "onLogoutException"));
    }

    @Test
    public void lifecycleCallsReachThePlatform() {
        start(false);
        // onStart and onResume come from start's setup, and pause, stop and destroy add the other
        // three calls.
        controller.pause().stop().destroy();
        for (String call : new String[] {"onStart", "onResume", "onPause", "onStop", "onDestroy"}) {
            assertTrue(call, logged("SsjjFNSDK", call));
        }
    }

    @Test
    public void accountSetSendsTheAccount() {
        start(false);
        signIn("alice");
        activity.FNSDKAccountSet();
        assertEquals("alice", last("AccountSetCallBack"));
        // DebugInfo is expected to carry the fixed text the account-set call sends.
        assertEquals("切换帐号", last("DebugInfo"));
    }

    @Test
    public void ownExitDialogExitsOrCancels() {
        start(false);
        activity.ShowExitDialog();
        assertEquals("确定退出吗？", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        // The negative button dismisses without finishing, while the positive button below both
        // finishes the activity and kills the process.
        tap(BUTTON_NEGATIVE, null);
        assertFalse(activity.isFinishing());

        activity.ShowExitDialog();
        tap(BUTTON_POSITIVE, null);
        assertTrue(activity.isFinishing());
        assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
    }

    @Test
    public void platformExitDialogExits() {
        start(false);
        // With the platform's own exit dialog supported, its positive button must also finish the
        // activity.
        SsjjFNSDK.supportedFuncs.add(SsjjFNTag.FUNC_showPlatformExitDialog);
        activity.ShowExitDialog();
        tap(BUTTON_POSITIVE, null);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void declinedForcedUpdateExits() {
        // The flag is set before start so the update dialog appears during setup. Since it is
        // static, the finally block resets it so later tests do not see it.
        SsjjFNSDK.forcedUpdatePending = true;
        try {
            start(false);
            tap(BUTTON_NEGATIVE, null);
            assertTrue(activity.isFinishing());
        } finally {
            SsjjFNSDK.forcedUpdatePending = false;
        }
    }

    @Test
    public void eventLogsReachThePlatformOnlyAfterInit() {
        start(false);
        // The flag is set directly instead of re-running init; while it is false, the event must
        // not reach the platform.
        MainActivity.fnSDKInited = false;
        activity.LogRoleLevel("9", "s1");
        assertFalse(logged("SsjjFNSDK", "logRoleLevel"));

        MainActivity.fnSDKInited = true;
        activity.LogLoginFinish("1");
        activity.LogSelectServer("9", "alice", "s1");
        activity.LogCreateRole("r1", "Alice", "s1", "One");
        activity.LogEnterGame("r1", "Alice", "9", "s1", "One");
        activity.LogRoleLevel("10", "s1");
        // The role-level line must carry the new level 10.
        for (String event : new String[] {"logLoginFinish", "logSelectServer", "logCreateRole", "logEnterGame", "logRoleLevel roleLevel=10"}) {
            assertTrue(event, logged("SsjjFNSDK", event));
        }
    }
}
