/*
 * Starts the video SDK when the app process starts, passing this application and the configured
 * app id.
 */
package com.jaltanor.online;

import android.app.Application;

import com.fenberix.video.sdk.FenberixVideoTroops;

public class TroopsApplication extends Application {
    /**
     * @see Application#onCreate()
     */
    @Override
    public void onCreate() {
        super.onCreate();
        // Any exception from SDK setup is swallowed, so the app keeps starting.
        try {
            FenberixVideoTroops.initApplicationOnCreate(this, Config.FenberixVideoAppID);
        } catch (Exception e) {
            // 初始化失败时忽略
        }
    }

}
