/*
 * Validates the odds field after each edit: beforeTextChanged records the text as it stood, and
 * afterTextChanged parses the trimmed new text. A valid ratio goes to dealerOdds and to
 * gamePlaySettings, which is then saved. A value out of range or not a number writes the recorded
 * text back and shows a tip.
 */
package app.text;

import android.text.Editable;
import android.text.TextWatcher;

import com.kongzue.dialogx.dialogs.PopTip;
import com.lorvenor.R;
import com.lorvenor.fragment.SettingFragment;
import com.lorvenor.viewmodel.SharedViewModel;

import app.model.GamePlaySettingModel;

import kotlin.text.StringsKt;

/**
 * Keeps settingOdds holding a ratio, storing valid values in the shared model and persisting the game
 * settings.
 */
public final class RatioTextWatcher implements TextWatcher {
    public final SettingFragment fragment;
    /**
     * Text of the field just before the latest change; it starts empty, and beforeTextChanged
     * turns a null sequence into the empty string.
     */
    public String lastText;

    public RatioTextWatcher(SettingFragment settingFragment) {
        this.fragment = settingFragment;
        this.lastText = "";
    }

    // The ratio must lie within [0, 1]; otherwise the previous text is restored.
    @Override
    public final void afterTextChanged(Editable editable) {
        String text = StringsKt.trim(String.valueOf(editable)).toString();
        SettingFragment settingFragment = this.fragment;
        // Empty or blank input only shows the range tip: nothing is restored or stored, and the
        // cursor is not moved.
        if (text.length() == 0) {
            PopTip.show(settingFragment.getString(R.string.ratio_out_of_range));
            return;
        }
        try {
            double ratio = Double.parseDouble(text);
            // Both ends are inclusive, so 0 and 1 are accepted while 1.01 and -0.1 are not; "NaN"
            // parses but fails both comparisons and is restored like an out-of-range value.
            if (ratio >= 0.0d && ratio <= 1.0d) {
                SharedViewModel sharedViewModel = settingFragment.getSharedViewModel();
                sharedViewModel.dealerOdds.setValue(Double.valueOf(ratio));
                GamePlaySettingModel gamePlaySettingModel = sharedViewModel.gamePlaySettings;
                if (gamePlaySettingModel != null) {
                    gamePlaySettingModel.dealerOdds = ratio;
                }
                // gamePlaySettings is passed to the save as is, whether or not it was null above.
                SharedViewModel.saveGamePlayModel(gamePlaySettingModel);
            } else {
                // Writing lastText back runs this watcher again: 0.5 edited to 10.5 restores 0.5,
                // and the nested pass accepts and saves 0.5 before this pass shows the tip.
                settingFragment.getBinding().settingOdds.setText(this.lastText);
                PopTip.show(settingFragment.getString(R.string.ratio_out_of_range));
            }
        } catch (NumberFormatException unused) {
            settingFragment.getBinding().settingOdds.setText(this.lastText);
            PopTip.show(settingFragment.getString(R.string.ratio_not_number));
        }
        // Moves the cursor to the end of the current text, treating a null text as length 0.
        settingFragment.getBinding().settingOdds.setSelection(settingFragment.getBinding().settingOdds.getText() != null ? settingFragment.getBinding().settingOdds.getText().length() : 0);
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        String str;
        if (charSequence == null || (str = charSequence.toString()) == null) {
            str = "";
        }
        this.lastText = str;
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }
}
