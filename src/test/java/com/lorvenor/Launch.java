/*
 * Runs the app's start-up under Robolectric as a command-line program and dumps what the screen
 * shows as text. main runs the start test through JUnitCore and exits with 0 or 1. start keeps a
 * LicenseServer open for the whole run and builds MainActivity, or OtherActivity with the fragment
 * property as FRAGMENT_ID. It lets the main looper run for about two simulated seconds, then
 * prints the activity's name, the visible views and the latest toast.
 */
package com.lorvenor;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import com.lorvenor.activity.MainActivity;
import com.lorvenor.activity.OtherActivity;

import license.LicenseServer;

/**
 * Starts the app on its host, Robolectric: App, then MainActivity, or OtherActivity on the screen
 * named by the system property fragment (fragment_setting, fragment_auth, fragment_check,
 * fragment_connect, fragment_calculator), and prints what the screen shows. The licence stand-in
 * answers the start-up check.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {
    public static void main(String[] args) {
        Result result = new JUnitCore().run(Launch.class);
        // Each failure's stack trace goes to stderr, and the exit code lets a calling script tell
        // success from failure.
        for (Failure failure : result.getFailures()) {
            System.err.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() throws Exception {
        try (LicenseServer server = LicenseServer.start()) {
            String fragment = System.getProperty("fragment", "");
            Activity activity = fragment.isEmpty()
                    ? Robolectric.buildActivity(MainActivity.class).setup().get()
                    : Robolectric.buildActivity(OtherActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                            OtherActivity.class).putExtra("FRAGMENT_ID", fragment)).setup().get();
            // Twenty rounds of 100 ms simulated time plus 50 ms of real sleep. The sleep gives
            // work on other threads, such as the licence request, time to post its results back to
            // the main looper.
            for (int i = 0; i < 20; i++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                Thread.sleep(50);
            }
            System.out.println("== " + activity.getClass().getSimpleName() + (fragment.isEmpty() ? "" : " " + fragment));
            print(activity.getWindow().getDecorView(), "");
            if (ShadowToast.getTextOfLatestToast() != null) {
                System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
            }
        }
    }

    private static void print(View view, String indent) {
        // A view that is not visible is skipped together with its whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Only ids in the app's own package, top byte 0x7f, are looked up by name; every other id
        // is left out.
        String id = view.getId() > 0 && (view.getId() >>> 24) == 0x7f
                ? "#" + view.getResources().getResourceEntryName(view.getId()) : "";
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            // Only the first line of text is printed, cut at 100 characters with an ellipsis.
            String text = ((TextView) view).getText().toString().split("\n")[0];
            System.out.println(indent + view.getClass().getSimpleName() + id + ": "
                    + (text.length() > 100 ? text.substring(0, 100) + "…" : text));
        } else if (!id.isEmpty()) {
            System.out.println(indent + view.getClass().getSimpleName() + id);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                // Children are indented one step deeper only under a parent with an app id, so
                // wrapper layouts without ids add no depth.
                print(group.getChildAt(i), id.isEmpty() ? indent : indent + "  ");
            }
        }
    }
}
