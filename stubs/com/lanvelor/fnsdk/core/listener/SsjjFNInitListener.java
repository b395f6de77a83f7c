/*
 * Stand-in for the platform SDK (a sign-in and platform service, not rebuilt): only what the
 * game calls, doing the plain work described in the README.
 */
package com.lanvelor.fnsdk.core.listener;

public interface SsjjFNInitListener {
    void onSucceed();

    void onFailed(String msg);
}
