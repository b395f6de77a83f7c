/*
 * Stand-in for the platform SDK (a sign-in and platform service, not rebuilt): only what the
 * game calls, doing the plain work described in the README.
 */
package com.lanvelor.fnsdk.core.listener;

import com.lanvelor.fnsdk.core.entity.SsjjFNUser;

public interface SsjjFNUserListener {
    void onLoginSucceed(SsjjFNUser user);

    void onSwitchUser(SsjjFNUser user);

    void onLogoutException(String sMessage);

    void onLogout();

    void onLoginFailed(String msg);

    void onLoginCancel();
}
