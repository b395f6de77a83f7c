/*
 * Base class for the Robolectric tests; it fetches the test Application before each test. start
 * resets MainActivity's static init flags and the recorded Unity messages, registers logout and
 * switchUser as the platform's supported functions, posts a battery broadcast, optionally grants
 * microphone permission, and then builds MainActivity through setup. The helpers read back what
 * reached UnityPlayer by event name and tap buttons on the newest AlertDialog. The main looper is
 * drained after each step, so posted work has run before the asserts.
 */
package com.jaltanor.online;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.lanvelor.fnsdk.core.SsjjFNSDK;
import com.lanvelor.fnsdk.core.entity.SsjjFNTag;
import com.unity3d.player.UnityPlayer;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Starts the app as Android does (its Application from the manifest, then MainActivity) and reads what Unity got. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppStart {
    protected Application app;
    protected ActivityController<MainActivity> controller;
    protected MainActivity activity;

    @Before
    public void application() {
        app = RuntimeEnvironment.getApplication();
    }

    protected void start(boolean recordAudio) {
        // These statics outlive a single test, so they are cleared here; without this, an earlier
        // test's init state or messages would carry into the next.
        MainActivity.fnSDKInited = false;
        MainActivity.fenberixVideoInited = false;
        UnityPlayer.messages.clear();
        SsjjFNSDK.supportedFuncs.clear();
        SsjjFNSDK.supportedFuncs.addAll(Arrays.asList(SsjjFNTag.FUNC_logout, SsjjFNTag.FUNC_switchUser));
        // The broadcast is sticky and sent before the activity starts, so a receiver registered
        // during setup gets it at once. Level 37 of scale 50 is what GameSideTest expects to see
        // as 74.
        app.sendStickyBroadcast(battery(37, 50));
        if (recordAudio) {
            shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        }
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        idle();
    }

    @After
    public void stopAutoCloseTimer() {
        if (activity != null) {
            activity.CloseAutoCloseMic();
        }
    }

    protected static Intent battery(int level, int scale) {
        return new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra("level", level).putExtra("scale", scale);
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The payloads of one event, in the order sent. */
    protected static List<String> sent(String event) {
        List<String> payloads = new ArrayList<String>();
        for (String[] message : UnityPlayer.messages) {
            // message[0] is the object name, message[1] the method name and message[2] the
            // payload, in the order AndroidCallbackUnity passes them to UnitySendMessage.
            if (message[1].equals(event)) {
                payloads.add(message[2]);
            }
        }
        return payloads;
    }

    protected static String last(String event) {
        List<String> payloads = sent(event);
        // Returns null when the event was never sent.
        return payloads.isEmpty() ? null : payloads.get(payloads.size() - 1);
    }

    /** Taps a button of the dialog on screen, first typing text, if given, into its input if it has one. */
    protected static void tap(int button, String text) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Text is typed only when the dialog's view is an EditText; for any other dialog it is
        // ignored.
        if (text != null && shadowOf(dialog).getView() instanceof EditText) {
            ((EditText) shadowOf(dialog).getView()).setText(text);
        }
        dialog.getButton(button).performClick();
        idle();
    }
}
