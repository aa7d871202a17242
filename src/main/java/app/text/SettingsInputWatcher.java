/*
 * Binds three numeric fields of SettingFragment to integer values in its shared view model, and
 * also serves as a change notifier. For types 0 to 2, afterTextChanged parses the whole text as an
 * int and stores it. It restores the stored value when parsing fails and writes 0 when the text is
 * empty, while onTextChanged does nothing for these types. For any other type only onTextChanged
 * acts, telling the ValueChangeWatcher target that the text changed.
 */
package app.text;

import android.text.Editable;
import android.text.TextWatcher;

import com.lorvenor.fragment.SettingFragment;

import common.ValueChangeWatcher;

/**
 * One class serves several fields, chosen by type: 0 writes chip from settingChip, 1
 * loseStopAmount from settingLoseStop, 2 winStopAmount from settingWinStop; any other type treats target as a
 * ValueChangeWatcher.
 */
public final class SettingsInputWatcher implements TextWatcher {
    public final int type;
    /**
     * Its runtime class must fit type: a SettingFragment for 0 to 2, and a ValueChangeWatcher or
     * null otherwise; a mismatch fails the cast when the watcher fires.
     */
    public final Object target;

    public SettingsInputWatcher(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    private final void ignoreAfterChange(Editable editable) {
    }

    private final void ignoreSpeedBefore(int i, int i2, int i3, CharSequence charSequence) {
    }

    private final void ignoreIntervalBefore(int i, int i2, int i3, CharSequence charSequence) {
    }

    private final void ignoreRepeatBefore(int i, int i2, int i3, CharSequence charSequence) {
    }

    private final void ignoreSpeedChange(int i, int i2, int i3, CharSequence charSequence) {
    }

    private final void ignoreIntervalChange(int i, int i2, int i3, CharSequence charSequence) {
    }

    private final void ignoreRepeatChange(int i, int i2, int i3, CharSequence charSequence) {
    }

    private final void ignoreWatcherChange(int i, int i2, int i3, CharSequence charSequence) {
    }

    // An emptied field is reset to 0.
    @Override
    public final void afterTextChanged(Editable editable) {
        switch (this.type) {
            case 0:
                // Integer.parseInt accepts a leading sign but no spaces or values beyond int
                // range, so " 5" or "99999999999" goes to the catch.
                if (String.valueOf(editable).length() > 0) {
                    // With a non-null stored value, restoring it through setText runs this watcher
                    // again with that text, which parses and stores the same number.
                    try {
                        ((SettingFragment) this.target).getSharedViewModel().chip.setValue(Integer.parseInt(String.valueOf(editable)));
                    } catch (NumberFormatException e) {
                        // Text that is no int puts the stored value back.
                        ((SettingFragment) this.target).getBinding().settingChip.setText(String.valueOf(((SettingFragment) this.target).getSharedViewModel().chip.getValue()));
                        return;
                    }
                    // A cursor left at the start, as after a setText, is moved to the end;
                    // anywhere else it stays where the user put it.
                    if (((SettingFragment) this.target).getBinding().settingChip.getSelectionStart() == 0) {
                        ((SettingFragment) this.target).getBinding().settingChip.setSelection(((SettingFragment) this.target).getBinding().settingChip.getText().length());
                        return;
                    }
                    return;
                }
                ((SettingFragment) this.target).getBinding().settingChip.setText("0");
                ((SettingFragment) this.target).getSharedViewModel().chip.setValue(0);
                // The reset text re-enters this watcher with "0", which stores 0 and moves the
                // cursor to the end, so the setValue(0) after it stores the same value again.
                return;
            // Same steps as type 0, applied to the lose-stop field and its amount.
            case 1:
                if (String.valueOf(editable).length() > 0) {
                    try {
                        ((SettingFragment) this.target).getSharedViewModel().loseStopAmount.setValue(Integer.parseInt(String.valueOf(editable)));
                    } catch (NumberFormatException e) {
                        // Text that is no int puts the stored value back.
                        ((SettingFragment) this.target).getBinding().settingLoseStop.setText(String.valueOf(((SettingFragment) this.target).getSharedViewModel().loseStopAmount.getValue()));
                        return;
                    }
                    if (((SettingFragment) this.target).getBinding().settingLoseStop.getSelectionStart() == 0) {
                        ((SettingFragment) this.target).getBinding().settingLoseStop.setSelection(((SettingFragment) this.target).getBinding().settingLoseStop.getText().length());
                        return;
                    }
                    return;
                }
                ((SettingFragment) this.target).getBinding().settingLoseStop.setText("0");
                ((SettingFragment) this.target).getSharedViewModel().loseStopAmount.setValue(0);
                return;
            // Same steps as type 0, applied to the win-stop field and its amount.
            case 2:
                if (String.valueOf(editable).length() > 0) {
                    try {
                        ((SettingFragment) this.target).getSharedViewModel().winStopAmount.setValue(Integer.parseInt(String.valueOf(editable)));
                    } catch (NumberFormatException e) {
                        // Text that is no int puts the stored value back.
                        ((SettingFragment) this.target).getBinding().settingWinStop.setText(String.valueOf(((SettingFragment) this.target).getSharedViewModel().winStopAmount.getValue()));
                        return;
                    }
                    if (((SettingFragment) this.target).getBinding().settingWinStop.getSelectionStart() == 0) {
                        ((SettingFragment) this.target).getBinding().settingWinStop.setSelection(((SettingFragment) this.target).getBinding().settingWinStop.getText().length());
                        return;
                    }
                    return;
                }
                ((SettingFragment) this.target).getBinding().settingWinStop.setText("0");
                ((SettingFragment) this.target).getSharedViewModel().winStopAmount.setValue(0);
                return;
            // Other types do nothing after a change; their work is in onTextChanged.
            default:
                return;
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        // Types 0 to 2 need no work on each keystroke, since their value is read in
        // afterTextChanged.
        switch (this.type) {
            case 0:
                return;
            case 1:
                return;
            case 2:
                return;
            default:
                // Fires on every text change, before afterTextChanged runs; a null target is
                // skipped.
                ValueChangeWatcher valueChangeWatcher = (ValueChangeWatcher) this.target;
                if (valueChangeWatcher != null) {
                    valueChangeWatcher.notifyChanged();
                    return;
                }
                return;
        }
    }
}
