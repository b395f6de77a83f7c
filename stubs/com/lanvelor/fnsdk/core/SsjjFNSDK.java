/*
 * Stand-in for the platform SDK (a sign-in and platform service, not rebuilt): only what the
 * game calls, doing the plain work described in the README.
 */
package com.lanvelor.fnsdk.core;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.EditText;

import com.lanvelor.fnsdk.core.entity.SsjjFNTag;
import com.lanvelor.fnsdk.core.entity.SsjjFNUser;
import com.lanvelor.fnsdk.core.listener.SsjjFNExitDialogListener;
import com.lanvelor.fnsdk.core.listener.SsjjFNExitListener;
import com.lanvelor.fnsdk.core.listener.SsjjFNInitListener;
import com.lanvelor.fnsdk.core.listener.SsjjFNUpdateListener;
import com.lanvelor.fnsdk.core.listener.SsjjFNUserListener;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class SsjjFNSDK {
    private static final String TAG = "SsjjFNSDK";
    private static final SsjjFNSDK instance = new SsjjFNSDK();
    /** The functions the platform supports; public so that a test can change it. */
    public static final Set<String> supportedFuncs =
            new HashSet<String>(Arrays.asList(SsjjFNTag.FUNC_logout, SsjjFNTag.FUNC_switchUser));
    /** Forced update pending: set only by a test's or the host's own call. */
    public static boolean forcedUpdatePending;
    /** The platform's accounts: name to uid, each new name gets the next uid. */
    private static final Map<String, String> uids = new HashMap<String, String>();

    private Activity activity;
    private SsjjFNUserListener userListener;
    /** The signed-in account, null when nobody is signed in. */
    SsjjFNUser user;

    public static SsjjFNSDK getInstance() {
        return instance;
    }

    /** The platform answers later: onSucceed is posted on the main looper. */
    public void init(Activity activity, final SsjjFNInitListener listener) {
        this.activity = activity;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onSucceed();
            }
        });
    }

    public void setUserListener(SsjjFNUserListener listener) {
        userListener = listener;
    }

    public void login(Activity activity) {
        showSignIn(activity, false);
    }

    public void switchUser(Activity activity) {
        showSignIn(activity, true);
    }

    /** The platform's sign-in dialog, with one input for the account name. */
    private void showSignIn(Activity activity, final boolean switching) {
        final EditText input = new EditText(activity);
        input.setHint("account name");
        new AlertDialog.Builder(activity)
                .setTitle("Platform sign-in")
                .setView(input)
                .setPositiveButton("Sign in", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        signIn(input.getText().toString(), switching);
                    }
                })
                .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        userListener.onLoginCancel();
                    }
                })
                .show();
    }

    private void signIn(String name, boolean switching) {
        if (name.isEmpty()) {
            userListener.onLoginFailed("empty account name");
            return;
        }
        String uid = uids.get(name);
        if (uid == null) {
            uid = String.valueOf(uids.size() + 1);
            uids.put(name, uid);
        }
        user = new SsjjFNUser();
        user.name = name;
        user.uid = uid;
        user.ext = FNInfo.getFNPTag();
        if (switching) {
            userListener.onSwitchUser(user);
        } else {
            userListener.onLoginSucceed(user);
        }
    }

    public void logout(Activity activity) {
        if (user != null) {
            user = null;
            userListener.onLogout();
        } else {
            userListener.onLogoutException("nobody is signed in");
        }
    }

    public boolean isSurportFunc(String funcName) {
        return supportedFuncs.contains(funcName);
    }

    public void showPlatformExitDialog(final SsjjFNExitDialogListener listener) {
        new AlertDialog.Builder(activity)
                .setMessage("Leave the game?")
                .setPositiveButton("Exit", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.onExit();
                    }
                })
                .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.onCancel();
                    }
                })
                .show();
    }

    public void exit(SsjjFNExitListener listener) {
        listener.onCompleted();
    }

    public void checkAndUpdateVersion(Activity activity, final SsjjFNUpdateListener listener) {
        if (!forcedUpdatePending) {
            listener.onNotNewVersion();
            return;
        }
        new AlertDialog.Builder(activity)
                .setMessage("A new version must be installed to go on playing.")
                .setPositiveButton("Update", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.onForceUpdateLoading();
                    }
                })
                .setNegativeButton("Quit", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.onCancelForceUpdate();
                    }
                })
                .show();
    }

    // The platform's event log.
    public void logLoginFinish(String uid) {
        Log.i(TAG, "logLoginFinish uid=" + uid);
    }

    public void logSelectServer(String roleLevel, String userName, String serverId) {
        Log.i(TAG, "logSelectServer roleLevel=" + roleLevel + " userName=" + userName + " serverId=" + serverId);
    }

    public void logCreateRole(String roleId, String roleName, String serverId, String serverName) {
        Log.i(TAG, "logCreateRole roleId=" + roleId + " roleName=" + roleName + " serverId=" + serverId
                + " serverName=" + serverName);
    }

    public void logEnterGame(String roleId, String roleName, String roleLevel, String serverId, String serverName) {
        Log.i(TAG, "logEnterGame roleId=" + roleId + " roleName=" + roleName + " roleLevel=" + roleLevel
                + " serverId=" + serverId + " serverName=" + serverName);
    }

    public void logRoleLevel(String roleLevel, String serverId) {
        Log.i(TAG, "logRoleLevel roleLevel=" + roleLevel + " serverId=" + serverId);
    }

    // Lifecycle calls handed on by the game's activity.
    public void onStart() {
        Log.i(TAG, "onStart");
    }

    public void onRestart() {
        Log.i(TAG, "onRestart");
    }

    public void onResume() {
        Log.i(TAG, "onResume");
    }

    public void onPause() {
        Log.i(TAG, "onPause");
    }

    public void onStop() {
        Log.i(TAG, "onStop");
    }

    public void onDestroy() {
        Log.i(TAG, "onDestroy");
    }

    public void onNewIntent(Intent intent) {
        Log.i(TAG, "onNewIntent " + intent);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        Log.i(TAG, "onActivityResult requestCode=" + requestCode + " resultCode=" + resultCode);
    }
}
