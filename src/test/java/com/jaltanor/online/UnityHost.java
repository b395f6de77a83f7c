/*
 * Runs the app as a scripted session. After a full battery broadcast, microphone permission and
 * MainActivity setup, it reads the calls file line by line. dialog taps a button with optional
 * text, voice feeds a real-time voice event to the sdk, battery posts a level and scale, and wait
 * sleeps and then advances the main looper's clock. Any other first word calls the activity method
 * of that name, and the looper is drained after every line. At the end the activity is paused,
 * stopped and destroyed.
 */
package com.jaltanor.online;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.os.Looper;

import com.fenberix.video.troops.sdk.VideoTroopsSdk;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.lang.reflect.Method;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;

/**
 * The start: plays Android and the game's Unity scripts around the app, from a calls file
 * (mvn -q test -Dtest=UnityHost [-Dcalls=FILE]; the format is in the README).
 */
public class UnityHost extends AppStart {

    @Test
    public void run() throws Exception {
        app.sendStickyBroadcast(battery(100, 100));
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        // This builds the activity directly instead of through start. So MainActivity's static
        // flags and the recorded messages are not reset, and activity stays null, which makes the
        // @After hook skip CloseAutoCloseMic.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        for (String line : Files.readAllLines(Paths.get(System.getProperty("calls", "src/test/resources/unity-calls.txt")))) {
            String[] words = line.trim().split("\\s+");
            // A blank line trims and splits to one empty word, so words[0] is empty; a line
            // starting with # is treated as a comment.
            if (words[0].isEmpty() || words[0].startsWith("#")) {
                continue;
            }
            System.out.println("> " + line.trim());
            switch (words[0]) {
            case "dialog":
                // Any word other than positive presses the negative button.
                tap(words[1].equals("positive") ? AlertDialog.BUTTON_POSITIVE : AlertDialog.BUTTON_NEGATIVE,
                        words.length > 2 ? words[2] : null);
                break;
            case "voice":
                VideoTroopsSdk.getInstance().receiveRealTimeVoice(words[1]);
                break;
            case "battery":
                app.sendStickyBroadcast(battery(Integer.parseInt(words[1]), Integer.parseInt(words[2])));
                break;
            case "wait":
                // The same number of milliseconds passes in real time and on the looper's clock,
                // so both real threads and posted delayed work move on.
                Thread.sleep(Long.parseLong(words[1]));
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Long.parseLong(words[1])));
                break;
            default:
                call(controller.get(), words);
            }
            idle();
        }
        controller.pause().stop().destroy();
        idle();
    }

    /** Calls MainActivity's public method of that name and arity, as Unity's AndroidJavaObject.Call does. */
    private static void call(MainActivity activity, String[] words) throws Exception {
        for (Method method : MainActivity.class.getMethods()) {
            Class<?>[] types = method.getParameterTypes();
            // Methods are matched by name and argument count only. If overloads share both, the
            // first one getMethods returns is used, and that order is unspecified.
            if (!method.getName().equals(words[0]) || types.length != words.length - 1) {
                continue;
            }
            Object[] args = new Object[types.length];
            for (int i = 0; i < types.length; i++) {
                String word = words[i + 1];
                // int parameters are parsed, Boolean wrapper parameters take Boolean.valueOf so
                // anything but true becomes false, and every other parameter gets the raw word.
                args[i] = types[i] == int.class ? (Object) Integer.parseInt(word)
                        : types[i] == Boolean.class ? (Object) Boolean.valueOf(word) : word;
            }
            Object result = method.invoke(activity, args);
            if (method.getReturnType() != void.class) {
                System.out.println("  = " + result);
            }
            return;
        }
        // This is reached only when no public method has that name and that number of arguments.
        throw new IllegalArgumentException("no public method " + words[0] + " with " + (words.length - 1) + " arguments");
    }
}
