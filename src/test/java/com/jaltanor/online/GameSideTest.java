/*
 * Checks the game-facing side of MainActivity: the battery percentages sent to Unity, the routing
 * of events to the named callback object, the debug switch over logcat output, and name lookup in
 * SpecialApi4399.AssiFunc.
 */
package com.jaltanor.online;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.jaltanor.online.logger.Logger;
import com.unity3d.player.UnityPlayer;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

public class GameSideTest extends AppStart {

    @Test
    public void startSendsBatteryPercentageAndLaterChanges() {
        start(false);
        // start posted level 37 of scale 50, which gives 37 * 100 / 50 = 74.
        assertEquals("74", last("Batterychanged"));

        app.sendStickyBroadcast(battery(30, 60));
        idle();
        // Level 30 of scale 60 gives 30 * 100 / 60 = 50.
        assertEquals("50", last("Batterychanged"));
    }

    @Test
    public void eventsGoToTheCallbackObject() {
        start(false);
        activity.setAndroidCallbackUnityObjectName("GameRoot");
        activity.SurportFunc("2");
        String[] message = UnityPlayer.messages.get(UnityPlayer.messages.size() - 1);
        assertEquals("GameRoot", message[0]);
        assertEquals("ReceiveFuncSupport", message[1]);
    }

    @Test
    public void debugSwitchGatesLogToLogCat() {
        start(false);
        activity.setDebug("false");
        activity.LogToLogCat("hidden line");
        // The mixed-case TRUE is expected to turn logging on, so the switch must be read
        // case-insensitively.
        activity.setDebug("TRUE");
        activity.LogToLogCat("shown line");
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag(Logger.TAG);
        assertTrue(logs.stream().anyMatch(item -> item.msg.equals("shown line")));
        assertTrue(logs.stream().noneMatch(item -> item.msg.equals("hidden line")));
    }

    @Test
    public void assiFuncNames() {
        assertEquals("礼包", SpecialApi4399.AssiFunc.getNameById(SpecialApi4399.AssiFunc.WEB_GIFT));
        // The unknown id 42 is expected to map to a fallback name rather than null.
        assertEquals("新东西?", SpecialApi4399.AssiFunc.getNameById(42));
    }
}
