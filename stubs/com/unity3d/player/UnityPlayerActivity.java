/*
 * Stand-in for Unity's player activity (the engine is not rebuilt): a plain Activity that makes
 * itself UnityPlayer.currentActivity, so the game's Java side runs without Unity.
 */
package com.unity3d.player;

import android.app.Activity;
import android.os.Bundle;

public class UnityPlayerActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        UnityPlayer.currentActivity = this;
    }
}
