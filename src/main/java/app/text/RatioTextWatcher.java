package app.text;

import android.text.Editable;
import android.text.TextWatcher;

import com.kongzue.dialogx.dialogs.PopTip;
import com.lorvenor.fragment.SettingFragment;
import com.lorvenor.viewmodel.SharedViewModel;

import app.binding.SettingBinding;

import app.model.GamePlaySettingModel;

import kotlin.text.StringsKt;

/**
 * Keeps settingOdds holding a ratio, storing valid values in the shared model and persisting the game
 * settings.
 */
public final class RatioTextWatcher implements TextWatcher {
    public final SettingFragment fragment;
    public String lastText;

    public RatioTextWatcher(SettingFragment settingFragment) {
        this.fragment = settingFragment;
        this.lastText = "";
    }

    // The ratio must lie within [0, 1]; otherwise the previous text is restored.
    @Override
    public final void afterTextChanged(Editable editable) {
        String trim = StringsKt.trim(String.valueOf(editable)).toString();
        int length = trim.length();
        SettingFragment settingFragment = this.fragment;
        // Empty or whitespace-only input only shows a message; the field stays empty and the
        // stored ratio is unchanged.
        if (length == 0) {
            PopTip.show(settingFragment.getString(2131820777));
            return;
        }
        try {
            // Accepts forms such as "0.5", ".5" or "1e-1"; "NaN" parses but fails both bounds
            // checks and is rejected.
            double parseDouble = Double.parseDouble(trim);
            if (parseDouble >= 0.0d && parseDouble <= 1.0d) {
                SharedViewModel sharedViewModel = settingFragment.getSharedViewModel();
                sharedViewModel.dealerOdds.setValue(Double.valueOf(parseDouble));
                GamePlaySettingModel gamePlaySettingModel = sharedViewModel.gamePlaySettings;
                if (gamePlaySettingModel != null) {
                    gamePlaySettingModel.dealerOdds = parseDouble;
                }
                SharedViewModel.saveGamePlayModel(gamePlaySettingModel);
            } else {
                ((SettingBinding) settingFragment.getBinding()).settingOdds.setText(this.lastText);
                PopTip.show(settingFragment.getString(2131820777));
            }
        } catch (NumberFormatException unused) {
            ((SettingBinding) settingFragment.getBinding()).settingOdds.setText(this.lastText);
            // Text that is not a number gets a different message than a number out of range.
            PopTip.show(settingFragment.getString(2131820600));
        }
        ((SettingBinding) settingFragment.getBinding()).settingOdds.setSelection(((SettingBinding) settingFragment.getBinding()).settingOdds.getText() != null ? ((SettingBinding) settingFragment.getBinding()).settingOdds.getText().length() : 0);
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        String str;
        if (charSequence == null || (str = charSequence.toString()) == null) {
            str = "";
        }
        // Snapshot taken before every edit so a rejected value can be put back; null text becomes
        // "".
        this.lastText = str;
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }
}
