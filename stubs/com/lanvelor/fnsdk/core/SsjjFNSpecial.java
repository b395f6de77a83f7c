/*
 * Stand-in for the platform SDK (a sign-in and platform service, not rebuilt): only what the
 * game calls, doing the plain work described in the README.
 */
package com.lanvelor.fnsdk.core;

import android.app.Activity;

import com.lanvelor.fnsdk.core.entity.SsjjFNUser;

public class SsjjFNSpecial {
    private static final SsjjFNSpecial instance = new SsjjFNSpecial();

    public static SsjjFNSpecial getInstance() {
        return instance;
    }

    /** The senseless account-set function answers with the signed-in account's name. */
    public void invoke(Activity activity, String name, SsjjFNParams params, SsjjFNListener listener) {
        if (!"4399SenselessAccountSetFunc".equals(name)) {
            listener.onCallback(0, "unsupported", params);
            return;
        }
        SsjjFNUser user = SsjjFNSDK.getInstance().user;
        if (user == null) {
            listener.onCallback(0, "nobody is signed in", params);
        } else {
            listener.onCallback(1, user.name, params);
        }
    }
}
