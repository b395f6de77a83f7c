/*
 * Stand-in for the platform SDK (a sign-in and platform service, not rebuilt): only what the
 * game calls, doing the plain work described in the README.
 */
package com.lanvelor.fnsdk.core.share;

import android.app.Activity;
import android.util.Log;

public class FNShare {
    private static final FNShare instance = new FNShare();

    public static FNShare getInstance() {
        return instance;
    }

    public void release(Activity activity) {
        Log.i("FNShare", "release");
    }
}
