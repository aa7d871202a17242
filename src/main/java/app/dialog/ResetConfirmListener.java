/*
 * Runs the reset steps on the activity's game view model in a fixed order, then redraws.
 */
package app.dialog;

import android.view.View;

import com.kongzue.dialogx.dialogs.MessageDialog;
import com.kongzue.dialogx.interfaces.OnDialogButtonClickListener;
import com.lorvenor.activity.MainActivity;

import app.strategy.StrategyViewModel;

/**
 * Starts a new game: empties the three roads, zeroes profit and stake, takes up the current
 * settings and redraws the home screen's texts. The reset dialog's OK button.
 */
public final class ResetConfirmListener implements OnDialogButtonClickListener<MessageDialog> {
    public final MainActivity activity;

    public ResetConfirmListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onClick(MessageDialog dialog, View view) {
        StrategyViewModel game = activity.getGameViewModel();
        // The roads are reset first, then the state, then the settings are loaded; refreshTables
        // comes last, so the screen redraws only after the model is complete.
        game.resetGame(activity.topTableAdapter, activity.centerTableAdapter, activity.bottomTableAdapter);
        game.clearState();
        game.loadSettings(activity.getSharedViewModel());
        activity.refreshTables();
        // The dialog and view are never read, so a caller can pass null for both. Returning false
        // lets DialogX close the dialog after the click.
        return false;
    }
}
