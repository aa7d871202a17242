/*
 * Drives the calculator keypad. It records hands with two keys, undoes one, resets everything
 * through a confirmation dialog and reaches the lose-stop limit. Every tap idles the main looper,
 * so the text views and the view model are checked after the updates have run.
 */
package com.lorvenor.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.kongzue.dialogx.dialogs.MessageDialog;
import com.kongzue.dialogx.interfaces.BaseDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.binding.ListItemBinding;
import com.lorvenor.R;

@RunWith(RobolectricTestRunner.class)
public class CalculatorFragmentTest {

    /**
     * findViewHolderForAdapterPosition returns null for a row that is not laid out, so the
     * position must be one already on screen.
     */
    private static void tap(RecyclerView keys, int position) {
        View key = keys.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.key);
        key.performClick();
        ScreenHost.idle();
    }

    /**
     * Picks the newest MessageDialog in the running list. get() throws if no such dialog is open.
     */
    private static MessageDialog lastMessage() {
        return (MessageDialog) BaseDialog.getRunningDialogList().stream()
                .filter(dialog -> dialog instanceof MessageDialog).reduce((a, b) -> b).get();
    }

    @Test
    public void keypadRecordsHandsUndoesAndResets() {
        CalculatorFragment fragment = ScreenHost.open("fragment_calculator");
        ListItemBinding binding = fragment.getBinding();
        RecyclerView keys = binding.recyclerView;
        // Six keys in three columns make two rows.
        assertEquals(6, keys.getAdapter().getItemCount());
        assertEquals(3, ((GridLayoutManager) keys.getLayoutManager()).getSpanCount());
        assertEquals("Undo", ((TextView) keys.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.key)).getText().toString());

        // Taps key 3 four times, then key 4. The history "11112" shows key 3 records a 1 and key 4
        // records a 2.
        for (int position : new int[]{3, 3, 3, 3, 4}) {
            tap(keys, position);
        }
        assertEquals("11112", binding.historyView.getText().toString());
        assertEquals("2.200.0", binding.stakeView.getText().toString());

        // Undo removes only the last hand: "11112" becomes "1111", and the stake text changes with
        // it.
        tap(keys, 2);
        assertEquals("1111", binding.historyView.getText().toString());
        assertEquals("2.100.0", binding.stakeView.getText().toString());
        // A back key-up on the root finishes the activity. The checks after it still use the
        // fragment's views, which stay usable while finishing.
        binding.root.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertTrue(fragment.requireActivity().isFinishing());

        // Reset asks first. Only the dialog's positive button clears the history and the view
        // model's list.
        tap(keys, 0);
        lastMessage().getDialogImpl().btnSelectPositive.performClick();
        ScreenHost.idle();
        assertEquals("", binding.historyView.getText().toString());
        assertEquals(0, fragment.getViewModel().state.otherModelList.size());

        // Lowers the lose-stop amount to 100, so the same five hands now end the game with a
        // dialog titled as asserted.
        fragment.getViewModel().settings.loseStopAmount = 100;
        for (int position : new int[]{3, 3, 3, 3, 4}) {
            tap(keys, position);
        }
        assertEquals("结束", lastMessage().getDialogImpl().txtDialogTitle.getText().toString());
    }
}
