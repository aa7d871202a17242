/*
 * Stateless helpers. The two voice methods turn a number into a list of relative sound-file paths,
 * one file per spoken part, in speaking order.
 */
package app.adapters;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * Static helpers of the app: the main thread, bound text, navigation,
 * and the sound files that speak an amount.
 */
public final class AppUtils {
    private AppUtils() {
    }

    /** Runs now when on the main thread, else posts to it. */
    public static void runOnUiThread(Runnable runnable) {
        // Comparing loopers tells whether the current thread is the main thread.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            // Posting returns before the task has run, so callers must not rely on its effect
            // right after the call.
            new Handler(Looper.getMainLooper()).post(runnable);
        }
    }

    /** Sets a bound text unless the view already shows it, so text watchers are not woken for nothing. */
    public static void setTextIfChanged(TextView view, CharSequence text) {
        CharSequence old = view.getText();
        // A TextView's getText is never null, so old.length() does not throw here; the same
        // reference, or null against empty text, ends the call at once.
        if (text == old || (text == null && old.length() == 0)) {
            return;
        }
        // Content is compared only for String: a Spanned with the same characters would compare
        // equal and lose its new spans.
        if (text instanceof String && TextUtils.equals(text, old)) {
            return;
        }
        view.setText(text);
    }

    /** NavHostFragment's findNavController, under the name the settings screen's licence gate calls. */
    public static NavController findNavController(Fragment fragment) {
        return NavHostFragment.findNavController(fragment);
    }

    /** The fraction held within 0 to 1. */
    public static float clampFraction(float fraction) {
        // Example: 1.4 gives 1 and -0.2 gives 0; NaN comes back as NaN, since Math.min and
        // Math.max return NaN for it.
        return Math.max(0f, Math.min(1f, fraction));
    }

    /** The files that speak amount digit by digit in lang, such as 37.5 as 3, 7, point, 5. */
    public static List<String> digitsToVoiceFiles(double amount, String lang) {
        List<String> files = new ArrayList<>();
        // BigDecimal.valueOf uses the double's shortest decimal text and stripTrailingZeros drops
        // the trailing zeros: 37.50 becomes 37.5, and 100.0 becomes 1E+2, which toPlainString
        // writes back as 100.
        for (char c : BigDecimal.valueOf(amount).stripTrailingZeros().toPlainString().toCharArray()) {
            files.add(lang + "/" + (c == '.' ? "point" : String.valueOf(c)) + ".mp3");
        }
        return files;
    }

    /** The Chinese files that speak number whole, such as 1050 as 1, qian, 0, 5, shi (一千零五十). */
    public static List<String> numberToVoiceFiles(int number) {
        List<String> files = new ArrayList<>();
        // From ten thousand up, the method recurses on the ten-thousands part, adds wan, then
        // speaks the rest: 120005 gives shi, 2, wan, 0, 5.
        if (number >= 10000) {
            files.addAll(numberToVoiceFiles(number / 10000));
            files.add("zh/wan.mp3");
            number %= 10000;
            if (number == 0) {
                return files;
            }
            // A remainder under 1000 leaves the thousands place empty, so one zero is spoken
            // first: 10500 gives 1, wan, 0, 5, bai.
            if (number < 1000) {
                files.add("zh/0.mp3");
            }
        }
        String[] units = {"qian", "bai", "shi"};
        // start marks where this call's own digits begin, so zeros before its first digit are
        // silent.
        int start = files.size();
        boolean zero = false;
        for (int i = 0, place = 1000; place > 0; i++, place /= 10) {
            int digit = number / place % 10;
            if (digit == 0) {
                // A zero arms one spoken 0 only after a digit of this block; runs of zeros give a
                // single 0 and trailing zeros give none, so 1005 is 1, qian, 0, 5 and 1000 is 1,
                // qian.
                zero = files.size() > start;
                continue;
            }
            if (zero) {
                files.add("zh/0.mp3");
                zero = false;
            }
            // Ten to nineteen start with the ten: 12 is shi, 2 (十二).
            if (digit != 1 || place != 10 || !files.isEmpty()) {
                files.add("zh/" + digit + ".mp3");
            }
            // The ones place has no unit word; i steps through units in step with place, from
            // thousands to tens.
            if (place > 1) {
                files.add("zh/" + units[i] + ".mp3");
            }
        }
        // For non-negative input only 0 gets here with an empty list, and is spoken as a single 0.
        if (files.isEmpty()) {
            files.add("zh/0.mp3");
        }
        return files;
    }
}
