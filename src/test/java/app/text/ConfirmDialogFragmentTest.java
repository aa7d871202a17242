/*
 * Shows ConfirmDialogFragment in a started OtherActivity with a message but no title. The test
 * checks that the title view is gone, the message is shown, confirming runs positiveAction exactly
 * once, and the dialog then leaves the fragment manager.
 */
package app.text;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.lorvenor.R;
import com.lorvenor.activity.OtherActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

@RunWith(RobolectricTestRunner.class)
public class ConfirmDialogFragmentTest {
    /**
     * A Kotlin no-argument function that counts its calls, so the test can see how often the
     * dialog runs its action. Lambda's constructor takes the arity, 0 here.
     */
    static final class Counter extends Lambda implements Function0 {
        int runs;

        Counter() {
            super(0);
        }

        @Override
        public Object invoke() {
            runs++;
            return Unit.INSTANCE;
        }
    }

    @Test
    public void confirmRunsItsActionThenClosesAndANullTitleIsHidden() {
        FragmentActivity host = Robolectric.buildActivity(OtherActivity.class).setup().get();
        ConfirmDialogFragment dialog = new ConfirmDialogFragment();
        dialog.message = "Stop here?";
        Counter confirmed = new Counter();
        dialog.positiveAction = confirmed;
        dialog.show(host.getSupportFragmentManager(), "CustomDialog");
        // show commits its fragment transaction asynchronously, so the main looper is idled before
        // the dialog's view exists.
        shadowOf(Looper.getMainLooper()).idle();

        View view = dialog.requireView();
        assertEquals(View.GONE, view.findViewById(R.id.tvTitle).getVisibility());
        assertEquals("Stop here?", ((TextView) view.findViewById(R.id.tvMessage)).getText().toString());
        view.findViewById(R.id.btnConfirm).performClick();
        // Idling again lets the dismissal's transaction finish before the lookup by tag.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, confirmed.runs);
        assertNull(host.getSupportFragmentManager().findFragmentByTag("CustomDialog"));
    }
}
