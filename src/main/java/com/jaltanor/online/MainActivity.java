/*
 * Connects a Unity game to two SDKs. It extends UnityPlayerActivity, passes each activity
 * lifecycle event on to the FN SDK, and exposes public methods the game calls for FN login, event
 * logging, feature queries and exit. It also exposes Fenberix voice login, mic and mute control,
 * and a per-player mute list. Results go back to Unity as named messages through
 * AndroidCallbackUnity. onCreate stores the static instance, then starts voice setup, FN SDK init
 * and battery reporting. FN calls are mostly gated on fnSDKInited, which the FN init success
 * callback sets, and voice calls on fenberixVideoInited.
 */
package com.jaltanor.online;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import com.jaltanor.online.logger.Logger;
import com.lanvelor.fnsdk.core.FNInfo;
import com.lanvelor.fnsdk.core.SsjjFNListener;
import com.lanvelor.fnsdk.core.SsjjFNParams;
import com.lanvelor.fnsdk.core.SsjjFNSDK;
import com.lanvelor.fnsdk.core.SsjjFNSpecial;
import com.lanvelor.fnsdk.core.entity.SsjjFNTag;
import com.lanvelor.fnsdk.core.entity.SsjjFNUser;
import com.lanvelor.fnsdk.core.listener.SsjjFNExitDialogListener;
import com.lanvelor.fnsdk.core.listener.SsjjFNExitListener;
import com.lanvelor.fnsdk.core.listener.SsjjFNInitListener;
import com.lanvelor.fnsdk.core.listener.SsjjFNUpdateListener;
import com.lanvelor.fnsdk.core.listener.SsjjFNUserListener;
import com.lanvelor.fnsdk.core.share.FNShare;
import com.unity3d.player.UnityPlayer;
import com.unity3d.player.UnityPlayerActivity;
import com.fenberix.video.sdk.FenberixVideoTroops;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

public class MainActivity extends UnityPlayerActivity {
    protected static final String TAG = MainActivity.class.getSimpleName();
    /**
     * Assigned in onCreate, so getInstance returns null until the activity has been created.
     */
    private static MainActivity _instance;
    /**
     * Static, so it outlives a single activity instance. The FN init success callback sets it to
     * true, and most FN wrappers below return without acting while it is false.
     */
    public static Boolean fnSDKInited = false;
    public static Boolean fenberixVideoInited = false;
    public Boolean gamePause = false;
    /**
     * Controls whether LogToLogCat writes anything; setDebug changes it at runtime.
     */
    private Boolean mIsDebug = true; // 测试模式
    private String appId = Config.FenberixVideoAppID;
    private String pid;
    private String tag;
    private String mUid;
    private FenberixVideoTroops fenberixVideoTroops;
    private VideoRespondListener videoRespondListener = new VideoRespondListener();
    public static long fenberixId;
    /**
     * Open ids added by PlayerUnSpeech and removed by PlayerCanSpeech or ResetSpeech; each id is
     * stored at most once.
     */
    public ArrayList<String> canotSpeechIds = new ArrayList<String>();
    public Boolean isMicOpen = false;
    public Boolean isInMicMap = false;
    /**
     * Holds at most one auto-close task, because timing blocks a second schedule;
     * CloseAutoCloseMic swaps in a fresh Timer after cancelling.
     */
    private Timer timer = new Timer();
    private Boolean timing = false;
    /**
     * The info from the first FenberixSDKOpenMic call, reused by every mic close.
     */
    public String userInfo;

    public static MainActivity getInstance() {
        return _instance;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        _instance = this;

        InitFenberixVideo();
        InitFNSDK();
        InitBattery();
    }

    // 初始化电池状态监听
    private void InitBattery() {
        // ACTION_BATTERY_CHANGED is a sticky broadcast, so registering for it also returns the
        // latest battery intent.
        IntentFilter intentFilter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
        BroadcastReceiver batteryReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                updateBatteryInfo(intent);
            }
        };
        Intent intent = registerReceiver(batteryReceiver, intentFilter);
        // Reports the current level at once from the returned sticky intent instead of waiting for
        // the next battery change.
        updateBatteryInfo(intent);
    }

    /**
     * Sends the battery level to Unity as a whole percent under "Batterychanged". The level is
     * scaled by the scale extra with integer division. For example, level 45 and scale 50 give
     * 45*100/50 = 90, sent as "90", and level 33 with scale 200 gives 16 after truncation. Missing
     * extras default to level 0 and scale 100, giving "0".
     */
    private void updateBatteryInfo(Intent intent) {
        String action = intent.getAction();
        if (Intent.ACTION_BATTERY_CHANGED.equals(action)) {
            int level = intent.getIntExtra("level", 0);
            int scale = intent.getIntExtra("scale", 100);
            int percent = level * 100 / scale;
            AndroidCallbackUnity.getInstance().Callback("Batterychanged", percent + "");
        }
    }

    /**
     * Does nothing when fenberixVideoInited is already true. A failure is reported to Unity as
     * "DebugInfo" and logged, not rethrown, so onCreate continues with FN SDK init.
     */
    public void InitFenberixVideo() {
        if (!fenberixVideoInited) {
            try {
                // If this throws, fenberixVideoTroops stays null; onDestroy checks for that before
                // releasing it.
                fenberixVideoTroops = FenberixVideoTroops.getInstance(this, appId, videoRespondListener, false, false);
            } catch (Exception e) {
                AndroidCallbackUnity.getInstance().Callback("DebugInfo", "FenberixSDK初始化失败");
                Logger.logToLogCat("FenberixVideoTroops初始化失败");
            }
        }
    }

    public void FenberixSDKLogin(String uid) {
        if (fenberixVideoInited) {
            // The mic is closed before switching the Fenberix account, so it does not stay open
            // across login or logout.
            FenberixSDKCLoseMic();
            fenberixVideoTroops.login(uid, false, (byte) 0, 0);
        }
    }

    public void FenberixSDKLogout() {
        if (fenberixVideoInited) {
            FenberixSDKCLoseMic();
            fenberixVideoTroops.logout();
        }
    }

    public void EnterVoiceMap(int state) {
        // Only the value 1 counts as entering; any other value clears the flag.
        isInMicMap = state == 1;
    }

    public void GamePause(int state) {
        // Only 1 means paused; 0 or any other value counts as resumed.
        gamePause = state == 1;
        // Pausing the game also logs out of Fenberix; resuming does not log back in here.
        if (fenberixVideoInited && gamePause) {
            FenberixSDKLogout();
        }
    }

    /**
     * Schedules a repeating close: the first mic close runs 5000 ms after the call, then one runs
     * every 1000 ms until CloseAutoCloseMic or onDestroy stops it. Calls made while a task is
     * already scheduled are ignored. The task runs on the Timer's own background thread, not the
     * UI thread.
     */
    public void FenberixSDKAutoCloseMic() {
        if (timing) {
            return;
        }
        timer.schedule(new TimerTask() {

            @Override
            public void run() {
                MainActivity.this.FenberixSDKCLoseMic();
            }
        }, 5000, 1000);
        timing = true;
    }

    /**
     * Does nothing when no auto-close task is scheduled.
     */
    public void CloseAutoCloseMic() {
        if (timing) {
            timer.cancel();
            // a cancelled Timer cannot schedule again
            timer = new Timer();
            timing = false;
        }
    }

    public void FenberixSDKOpenMic(String info) {
        if (fenberixVideoInited) {
            // Only the first info is kept. Later opens pass their own info, but FenberixSDKCLoseMic
            // always sends this first value.
            if (userInfo == null) {
                userInfo = info;
            }
            // "1" is the open state; FenberixSDKCLoseMic sends "0".
            fenberixVideoTroops.mic("1", info);
        }
    }

    public void FenberixSDKCLoseMic() {
        if (fenberixVideoInited) {
            // Sends an empty info string when the mic was never opened, so userInfo is still null.
            fenberixVideoTroops.mic("0", userInfo == null ? "" : userInfo);
        }
    }

    public void Mute() {
        if (fenberixVideoInited) {
            fenberixVideoTroops.mute();
        }
    }

    public void unMute() {
        if (fenberixVideoInited) {
            fenberixVideoTroops.unMute();
        }
    }

    public void setAutoMute(int IsMute) {
        if (fenberixVideoInited) {
            // 1 turns auto-mute on; any other value turns it off.
            fenberixVideoTroops.setAutoMute(IsMute == 1);
        }
    }

    public void PlayerUnSpeech(String openId) {
        // The contains check keeps the list free of duplicates, so a single PlayerCanSpeech call
        // fully restores an id.
        if (!canotSpeechIds.contains(openId)) {
            canotSpeechIds.add(openId);
        }
    }


    public void PlayerCanSpeech(String openId) {
        if (canotSpeechIds.contains(openId)) {
            canotSpeechIds.remove(openId);
        }
    }

    public void ResetSpeech() {
        canotSpeechIds.clear();
    }

    public void SetPausePlayAudio(Boolean state) {
        // Calls the SDK only when the requested state differs from the current one, so repeated
        // requests neither toggle nor log again.
        if (fenberixVideoInited && state != isPausePlayAudio()) {
            fenberixVideoTroops.setPausePlayAudio(state);
            Logger.logToLogCat(state ? "屏蔽语音" : "恢复语音");
        }
    }

    public Boolean isPausePlayAudio() {
        // Reports "not paused" while Fenberix is not initialised.
        return fenberixVideoInited ? fenberixVideoTroops.isPausePlayAudio() : false;
    }

    /**
     * Each lifecycle override calls super first and then forwards the same event to the FN SDK
     * instance.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        SsjjFNSDK.getInstance().onNewIntent(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        SsjjFNSDK.getInstance().onActivityResult(requestCode, resultCode, intent);
    }

    @Override
    protected void onStart() {
        super.onStart();
        SsjjFNSDK.getInstance().onStart();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        SsjjFNSDK.getInstance().onRestart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        SsjjFNSDK.getInstance().onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        SsjjFNSDK.getInstance().onPause();

    }

    @Override
    protected void onStop() {
        super.onStop();
        SsjjFNSDK.getInstance().onStop();
    }

    @Override
    protected void onDestroy() {
        // The FN SDK is told first, then the voice SDK is shut down, then the timer is stopped.
        super.onDestroy();
        SsjjFNSDK.getInstance().onDestroy();

        // 退出Yunva
        if (fenberixVideoTroops != null) {
            // Mic close and logout run before Fenberix's own onDestroy, while the instance can still
            // take calls.
            FenberixSDKCLoseMic();
            FenberixSDKLogout();
            fenberixVideoTroops.onDestroy();
        }
        // The auto-close task and the Timer's thread end with the activity.
        CloseAutoCloseMic();
        // CloseAutoCloseMic may have just created a new Timer, and this cancel stops that one's
        // thread too.
        timer.cancel();
    }


    /**
     * Starts FN SDK init with the current Unity activity. On success it reports device and
     * platform data, sets fnSDKInited, installs the user listener and runs the version check. The
     * flag is set before CheckAndUpdateVersion because that method returns early while fnSDKInited
     * is false.
     */
    public void InitFNSDK() {
        SsjjFNSDK.getInstance().init(UnityPlayer.currentActivity, new SsjjFNInitListener() {
            @Override
            public void onSucceed() {
                // Builds a "$"-separated string of five fields in the order pid, tag, device id,
                // device name, device type; for example "p$t$d$n$x".
                String msg = "";
                pid = FNInfo.getFNPid();
                msg += pid + "$";
                tag = FNInfo.getFNPTag();
                msg += tag + "$";
                String deviceID = FNInfo.getDeviceId(UnityPlayer.currentActivity);
                msg += deviceID + "$";
                String deviceName = FNInfo.getDeviceName();
                msg += deviceName + "$";
                String deviceType = FNInfo.getDeviceType();
                msg += deviceType;
                AndroidCallbackUnity.getInstance().Callback("FnSdkInitSuccess", msg);
                fnSDKInited = true;
                SetFNSDKListener();

                CheckAndUpdateVersion();
            }

            @Override
            public void onFailed(String msg) {
                // The SDK's failure message is dropped; Unity always receives the same fixed text.
                AndroidCallbackUnity.getInstance().Callback("FnSdkInitFailed", "蜂鸟初始化失败");
            }
        });
    }

    private void SetFNSDKListener() {
        SsjjFNSDK.getInstance().setUserListener(new SsjjFNUserListener() {

            @Override
            public void onLoginSucceed(SsjjFNUser user) {
                // Sends name, uid and ext joined by "$" to Unity, and keeps uid in mUid.
                String msg = "";
                msg += user.name; // 用户显示名
                msg += "$" + user.uid; // 平台对应的用户id
                msg += "$" + user.ext;
                mUid = user.uid;
                AndroidCallbackUnity.getInstance().Callback("LoginComplete", msg);
            }

            @Override
            public void onSwitchUser(SsjjFNUser user) {
                LogToLogCat("onSwitchUser");
            }

            @Override
            public void onLogoutException(String sMessage) {
                LogToLogCat("onLogoutException");
            }

            @Override
            public void onLogout() {
                LogToLogCat("onLogout");
            }

            @Override
            public void onLoginFailed(String msg) {
                LogToLogCat("onLoginFailed");
                AndroidCallbackUnity.getInstance().Callback("LoginFailed", "onLoginFailed");
            }

            @Override
            public void onLoginCancel() {
                LogToLogCat("onLoginCancel");
                AndroidCallbackUnity.getInstance().Callback("LoginCancel", "onLoginCancel");
            }
        });
    }

    public void LogLoginFinish(String sFNUId) {
        if (fnSDKInited)
            SsjjFNSDK.getInstance().logLoginFinish(sFNUId);
    }

    public void LogSelectServer(String roleLevel, String userName, String serverId) {
        if (fnSDKInited)
            SsjjFNSDK.getInstance().logSelectServer(roleLevel, userName, serverId);
    }

    public void LogCreateRole(String roleId, String roleName, String serverId, String serverName) {
        if (fnSDKInited)
            SsjjFNSDK.getInstance().logCreateRole(roleId, roleName, serverId, serverName);
    }

    public void LogEnterGame(String roleId, String roleName, String roleLevel, String serverId, String serverName) {
        if (fnSDKInited)
            SsjjFNSDK.getInstance().logEnterGame(roleId, roleName, roleLevel, serverId, serverName);
    }

    public void LogRoleLevel(String roleLevel, String serverId) {
        if (fnSDKInited)
            SsjjFNSDK.getInstance().logRoleLevel(roleLevel, serverId);
    }

    public void CheckAndUpdateVersion() {
        if (fnSDKInited) {
            // Only cancelling a forced update acts, by releasing the SDK and exiting the app;
            // every other update outcome is ignored here.
            SsjjFNSDK.getInstance().checkAndUpdateVersion(UnityPlayer.currentActivity, new SsjjFNUpdateListener() {
                @Override
                public void onException(String sException) {

                }


                @Override
                public void onNetWorkError() {

                }

                @Override
                public void onNormalUpdateLoading() {

                }

                @Override
                public void onForceUpdateLoading() {

                }

                @Override
                public void onNotSDCard() {

                }

                @Override
                public void onNotNewVersion() {

                }

                @Override
                public void onCheckVersionFailure() {

                }

                @Override
                public void onCancelNormalUpdate() {

                }

                @Override
                public void onCancelForceUpdate() {
                    ReleaseSDKAndExitApp();
                }
            });
        }
    }

    public void FNSDKLogin() {
        if (fnSDKInited) {
            // The login is posted to the UI thread with runOnUiThread rather than run on the
            // calling thread.
            MainActivity.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    MainActivity.this.LogToLogCat("Android FNSDKLogin");
                    SsjjFNSDK.getInstance().login(UnityPlayer.currentActivity);
                }
            });

        }
    }

    /**
     * type must parse as a decimal integer, or parseInt throws NumberFormatException. Codes 1 to 8
     * map to FN feature tags, and Unity receives "type=1" or "type=0" under "ReceiveFuncSupport".
     * For example, "3" maps to FUNC_showBBS and yields "3=1" if the SDK supports it, while "9"
     * matches no case, leaves funcName null and yields "9=0".
     */
    public void SurportFunc(String type) {
        if (fnSDKInited) {
            String funcName = null;
            switch (Integer.parseInt(type)) {
                case 1: // 隐藏浮动按钮
                    funcName = SsjjFNTag.FUNC_hideFloatBar;
                    break;
                case 2: // 登出
                    funcName = SsjjFNTag.FUNC_logout;
                    break;
                case 3: // 显示论坛
                    funcName = SsjjFNTag.FUNC_showBBS;

                    break;
                case 4: // 显示浮动按钮
                    funcName = SsjjFNTag.FUNC_showFloatBar;

                    break;
                case 5: // 显示游戏中心
                    funcName = SsjjFNTag.FUNC_showGameCenter;

                    break;
                case 6: // 显示第三方退出界面
                    funcName = SsjjFNTag.FUNC_showPlatformExitDialog;

                    break;
                case 7: // 显示个人中心
                    funcName = SsjjFNTag.FUNC_showUserCenter;

                    break;
                case 8: // 切换用户
                    funcName = SsjjFNTag.FUNC_switchUser;

                    break;
            }

            String callback = "";
            if (funcName != null) {
                boolean surport = SsjjFNSDK.getInstance().isSurportFunc(funcName);
                callback = type + "=" + (surport ? "1" : "0");
            } else {
                callback = type + "=" + "0";
            }
            AndroidCallbackUnity.getInstance().Callback("ReceiveFuncSupport", callback);
        }
    }

    public void FNSDKAccountSet() {
        if (fnSDKInited) {
            // The result string goes to Unity whatever the returned code is, followed by a fixed
            // "DebugInfo" message.
            SsjjFNSpecial.getInstance().invoke(UnityPlayer.currentActivity, SpecialApi4399.API_4399SenselessAccountSetFunc, new SsjjFNParams(), new SsjjFNListener() {
                @Override
                public void onCallback(int code, String result, SsjjFNParams params) {
                    AndroidCallbackUnity.getInstance().Callback("AccountSetCallBack", result);
                    AndroidCallbackUnity.getInstance().Callback("DebugInfo", "切换帐号");
                }
            });
        }
    }

    /**
     * Uses the SDK's own switch-user flow when supported; otherwise it falls back to logging out
     * and then logging straight back in.
     */
    public void FNSDKSwitchUser() {
        if (fnSDKInited) {
            if (SsjjFNSDK.getInstance().isSurportFunc(SsjjFNTag.FUNC_switchUser)) {
                LogToLogCat("FNSDKSwitchUser 1");
                SsjjFNSDK.getInstance().switchUser(UnityPlayer.currentActivity);
                return;
            } else {
                LogToLogCat("FNSDKSwitchUser 2");
                SsjjFNSDK.getInstance().logout(UnityPlayer.currentActivity);
                SsjjFNSDK.getInstance().login(UnityPlayer.currentActivity);
            }
        }
    }

    /**
     * Unlike the other FN wrappers, this runs without checking fnSDKInited.
     */
    public void FNSDKLogout() {
        SsjjFNSDK.getInstance().isSurportFunc(SsjjFNTag.FUNC_logout);
        SsjjFNSDK.getInstance().logout(UnityPlayer.currentActivity);
    }

    /**
     * Shows the platform's exit dialog when the SDK supports one, otherwise a local confirm
     * dialog. In both paths, confirming goes through ReleaseSDKAndExitApp and cancelling only
     * closes the dialog.
     */
    public void ShowExitDialog() {
        boolean has3rdExitDialog = SsjjFNSDK.getInstance().isSurportFunc(SsjjFNTag.FUNC_showPlatformExitDialog);
        if (has3rdExitDialog) {
            SsjjFNSDK.getInstance().showPlatformExitDialog(new SsjjFNExitDialogListener() {

                @Override
                public void onExit() {
                    MainActivity.this.ReleaseSDKAndExitApp();
                }

                @Override
                public void onCancel() {
                }
            });
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage("确定退出吗？");
            builder.setPositiveButton("退出", new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    MainActivity.this.ReleaseSDKAndExitApp();
                }
            });
            builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            builder.show();
        }
    }

    /**
     * On the UI thread, asks the FN SDK to exit and finishes the app in its completion callback.
     * FNShare.release is called right after exit() returns, without waiting for onCompleted.
     */
    public void ReleaseSDKAndExitApp() {
        this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                SsjjFNSDK.getInstance().exit(new SsjjFNExitListener() {

                    @Override
                    public void onCompleted() {
                        // 释放SDK资源完毕，游戏可以退出
                        LogToLogCat("SDK释放完资源，游戏可以退出");
                        // 退出回收
                        MainActivity.this.finish();
                        // Ends the process right after finish() is requested, so later lifecycle
                        // callbacks such as onDestroy may not run.
                        android.os.Process.killProcess(android.os.Process.myPid());
                    }
                });

                FNShare.getInstance().release(UnityPlayer.currentActivity);
            }
        });
    }

    /**
     * Returns null until FN init succeeds and onSucceed stores pid; GetPlatformTag behaves the
     * same for tag.
     */
    public String GetPlatformId() {
        return pid;
    }

    public String GetPlatformTag() {
        return tag;
    }

    /**
     * The parameter named tag is the log message, and it hides the tag field inside this method.
     */
    public void LogToLogCat(String tag) {
        if (mIsDebug)
            Logger.logToLogCat(tag);
    }

    public void setDebug(String str) {
        // Matching "true" ignores case, and any other text turns debug logging off; a null
        // argument throws.
        if (str.equalsIgnoreCase("true")) {
            mIsDebug = true;
        } else {
            mIsDebug = false;
        }

    }

    public void setAndroidCallbackUnityObjectName(String gameObjectName) {
        // Passes the name of the Unity object that receives the callbacks on to
        // AndroidCallbackUnity.Init.
        AndroidCallbackUnity.getInstance().Init(gameObjectName);
    }


}
