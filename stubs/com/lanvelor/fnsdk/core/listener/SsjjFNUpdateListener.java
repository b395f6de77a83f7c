/*
 * Stand-in for the platform SDK (a sign-in and platform service, not rebuilt): only what the
 * game calls, doing the plain work described in the README.
 */
package com.lanvelor.fnsdk.core.listener;

public interface SsjjFNUpdateListener {
    void onException(String sException);

    void onNetWorkError();

    void onNormalUpdateLoading();

    void onForceUpdateLoading();

    void onNotSDCard();

    void onNotNewVersion();

    void onCheckVersionFailure();

    void onCancelNormalUpdate();

    void onCancelForceUpdate();
}
