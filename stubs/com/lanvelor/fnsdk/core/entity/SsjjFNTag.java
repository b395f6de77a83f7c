/*
 * Stand-in for the platform SDK (a sign-in and platform service, not rebuilt): only what the
 * game calls, doing the plain work described in the README.
 */
package com.lanvelor.fnsdk.core.entity;

public class SsjjFNTag {
    public static final String FUNC_hideFloatBar = "hideFloatBar";
    public static final String FUNC_logout = "logout";
    public static final String FUNC_showBBS = "showBBS";
    public static final String FUNC_showFloatBar = "showFloatBar";
    public static final String FUNC_showGameCenter = "showGameCenter";
    public static final String FUNC_showPlatformExitDialog = "showPlatformExitDialog";
    public static final String FUNC_showUserCenter = "showUserCenter";
    public static final String FUNC_switchUser = "switchUser";
}
