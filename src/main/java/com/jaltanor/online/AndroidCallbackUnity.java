package com.jaltanor.online;

import com.unity3d.player.UnityPlayer;

/**
 * Sends events to the game's Unity scripts: each event name is the method called on the Unity
 * object set by Init.
 */
public class AndroidCallbackUnity {
    private static final AndroidCallbackUnity instance = new AndroidCallbackUnity();
    private String gameObjectName;

    public static AndroidCallbackUnity getInstance() {
        return instance;
    }

    public void Init(String gameObjectName) {
        this.gameObjectName = gameObjectName;
    }

    public void Callback(String name, String message) {
        UnityPlayer.UnitySendMessage(gameObjectName, name, message);
    }
}
