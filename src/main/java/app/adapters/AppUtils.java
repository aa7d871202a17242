package app.adapters;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.kongzue.dialogx.DialogX;

/**
 * Static helpers of the app: the dialog library's start and main thread, bound text, navigation.
 */
public final class AppUtils {
    private AppUtils() {
    }

    /** Starts the dialog library (DialogX) for the app. */
    public static void init(Application application) {
        DialogX.init(application);
    }

    /** Runs now when on the main thread, else posts to it. */
    public static void runOnUiThread(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            new Handler(Looper.getMainLooper()).post(runnable);
        }
    }

    /** Sets a bound text unless the view already shows it, so text watchers are not woken for nothing. */
    public static void setTextIfChanged(TextView view, CharSequence text) {
        CharSequence old = view.getText();
        if (text == old || (text == null && old.length() == 0)) {
            return;
        }
        if (text instanceof String && TextUtils.equals(text, old)) {
            return;
        }
        view.setText(text);
    }

    public static NavController findNavController(Fragment fragment) {
        return NavHostFragment.findNavController(fragment);
    }

    /** The fraction held within 0 to 1. */
    public static float clampFraction(float fraction) {
        return Math.max(0f, Math.min(1f, fraction));
    }
}
