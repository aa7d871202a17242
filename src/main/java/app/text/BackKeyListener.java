/*
 * Listens for keys on a calculator fragment's view and turns the release of the Back key into
 * finishAffinity on the host activity. That call finishes the activity and the activities below it
 * in the task that share its affinity.
 */
package app.text;

import android.view.KeyEvent;
import android.view.View;

import com.lorvenor.fragment.CalculatorFragment;

import kotlin.jvm.internal.Intrinsics;

public final class BackKeyListener implements View.OnKeyListener {
    public final CalculatorFragment fragment;

    public BackKeyListener(CalculatorFragment calculatorFragment) {
        this.fragment = calculatorFragment;
    }

    @Override
    public final boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
        CalculatorFragment calculatorFragment = this.fragment;
        Intrinsics.checkNotNullParameter(calculatorFragment, "this$0");
        // Back key released: close the whole task
        if (keyCode != KeyEvent.KEYCODE_BACK || keyEvent.getAction() != KeyEvent.ACTION_UP) {
            // Returning false for other keys and for the key-down event lets them reach normal
            // handling. Only the release is consumed.
            return false;
        }
        calculatorFragment.requireActivity().finishAffinity();
        return true;
    }
}
