/*
 * Sends log calls to the single LoggerImpl held in instance, once initialized is set. Each level
 * method checks that flag first. The other static methods are separate helpers for screens: they
 * open OtherActivity, store the language, build bundles, wire checked listeners and adjust a
 * typeface's weight.
 */
package logging;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.graphics.fonts.FontStyle;
import android.os.Build;
import android.os.Bundle;
import android.widget.CompoundButton;

import androidx.core.os.BundleKt;

import com.elvishew.xlog.LogLevel;

import core.LoggerImpl;
import databinding.BindingChangeListener;
import kotlin.Pair;

/**
 * The app's log (set up by App on XLog's formatters and printer) and its small static helpers.
 */
public final class Logger {
    /**
     * Set this only after instance holds a LoggerImpl. If it is set earlier, the level methods
     * pass the check and then fail on a null instance.
     */
    public static boolean initialized;
    public static LoggerImpl instance;

    private Logger() {
    }

    public static void assertInitialized() {
        if (!initialized) {
            throw new IllegalStateException("Do you forget to initialize the log?");
        }
    }

    public static void log(String message) {
        debug(message);
    }

    public static void debug(String message) {
        assertInitialized();
        instance.println(LogLevel.DEBUG, message);
    }

    public static void info(String message) {
        assertInitialized();
        instance.println(LogLevel.INFO, message);
    }

    public static void error(String message) {
        assertInitialized();
        instance.println(LogLevel.ERROR, message);
    }

    /** Opens OtherActivity on the screen named by fragmentId ("fragment_setting", ...). */
    public static void showFragment(Context context, String fragmentId, Activity activity) {
        // The activity is named by a string. If OtherActivity is renamed, this fails only at run
        // time, with ActivityNotFoundException.
        Intent intent = new Intent().setClassName(context, "com.lorvenor.activity.OtherActivity");
        activity.startActivity(intent.putExtra("FRAGMENT_ID", fragmentId));
    }

    /** Remembers the app language; MainActivity reads it back on start. */
    public static void saveLanguage(Context context, String code) {
        // apply writes in the background. The file name and key must match what MainActivity
        // reads.
        context.getSharedPreferences("language_prefs", Context.MODE_PRIVATE).edit().putString("language", code).apply();
    }

    /** AndroidX's bundleOf, under the name the settings screen's licence gate calls. */
    public static Bundle bundleOf(Pair... pairs) {
        return BundleKt.bundleOf(pairs);
    }

    /** Calls listener whenever the button is checked or unchecked. */
    public static void setCheckedListener(CompoundButton button, BindingChangeListener listener) {
        // A null listener clears any earlier one. The checked state is not passed on, so the
        // listener must read it from the button or its binding.
        button.setOnCheckedChangeListener(listener == null ? null : (view, checked) -> listener.onCheckedChanged());
    }

    /** The typeface with the configuration's font weight adjustment applied, or null if there is none. */
    public static Typeface adjustTypeface(Configuration configuration, Typeface typeface) {
        // Font weight adjustment exists only from API 31 (S). A null typeface, or a zero or
        // undefined adjustment, yields null, which means no change.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && typeface != null && configuration.fontWeightAdjustment != 0
                && configuration.fontWeightAdjustment != Configuration.FONT_WEIGHT_ADJUSTMENT_UNDEFINED) {
            // The adjusted weight is clamped to 1..1000. For example, weight 700 with an
            // adjustment of +400 gives 1100, which becomes 1000.
            int weight = Math.min(FontStyle.FONT_WEIGHT_MAX, Math.max(FontStyle.FONT_WEIGHT_MIN, typeface.getWeight() + configuration.fontWeightAdjustment));
            return Typeface.create(typeface, weight, typeface.isItalic());
        }
        return null;
    }
}
