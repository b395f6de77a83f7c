/*
 * Stand-in for the platform SDK (a sign-in and platform service, not rebuilt): only what the
 * game calls, doing the plain work described in the README.
 */
package com.lanvelor.fnsdk.core;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

public class FNInfo {
    public static String getFNPid() {
        return "1";
    }

    public static String getFNPTag() {
        return "standin";
    }

    public static String getDeviceId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static String getDeviceName() {
        return Build.MODEL;
    }

    public static String getDeviceType() {
        return Build.DEVICE;
    }
}
