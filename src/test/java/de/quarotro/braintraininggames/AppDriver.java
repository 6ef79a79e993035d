package de.quarotro.braintraininggames;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.function.BooleanSupplier;

/**
 * Drives the app as a user does: from the launcher activity, each screen opened from the intent
 * that the one before it started. The games run on real-time timers, so waiting sleeps and runs
 * what they post to the main thread.
 */
class AppDriver {

    static Activity launch() {
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertNotNull("the manifest names a launcher activity", intent);
        return start(intent);
    }

    static Activity start(Intent intent) {
        try {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName())
                    .asSubclass(Activity.class);
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The start screen tapped, then the menu's button with the given id tapped. */
    static Activity open(int menuButton) {
        Activity menu = follow(launch(), R.id.btnStart);
        return follow(menu, menuButton);
    }

    /** Taps the view and opens the screen that the tap started. */
    static Activity follow(Activity from, int viewId) {
        from.findViewById(viewId).performClick();
        return start(next(from));
    }

    static Intent next(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("a screen was opened", intent);
        return intent;
    }

    static Intent awaitNext(Activity from, long timeoutMs) {
        Intent[] found = new Intent[1];
        await(() -> (found[0] = shadowOf(from).getNextStartedActivity()) != null, timeoutMs);
        return found[0];
    }

    static void sleep(long ms) {
        long end = System.currentTimeMillis() + ms;
        await(() -> System.currentTimeMillis() >= end, ms + 1000);
    }

    /**
     * Runs what the game posts to the main thread one task at a time, and asks the condition after
     * each, so a condition that watches the screen sees every state it passes through.
     */
    static void await(BooleanSupplier condition, long timeoutMs) {
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        long end = System.currentTimeMillis() + timeoutMs;
        while (!condition.getAsBoolean()) {
            if (looper.isIdle()) {
                if (System.currentTimeMillis() > end) {
                    fail("timed out after " + timeoutMs + " ms");
                }
                pause(5);
            } else {
                looper.runOneTask();
            }
        }
    }

    /** A tap of a user: only on a view that is shown and takes taps. */
    static void tap(Activity activity, int id) {
        View view = activity.findViewById(id);
        assertTrue("shown and clickable: " + activity.getResources().getResourceEntryName(id),
                view.isShown() && view.isClickable());
        view.performClick();
    }

    static SharedPreferences prefs(String name) {
        return RuntimeEnvironment.getApplication().getSharedPreferences(name, 0);
    }

    static boolean shown(Activity activity, int id) {
        return activity.findViewById(id).getVisibility() == View.VISIBLE;
    }

    private static void pause(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }
}
