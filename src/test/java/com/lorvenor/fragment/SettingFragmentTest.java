/*
 * Checks the settings screen. Each field shows its stored value, edits are saved without any save
 * action, out-of-range or non-numeric input is refused and the last value is put back, and the
 * language picked from a menu is applied, stored and reapplied when MainActivity starts. Saving is
 * proved by building a fresh SharedViewModel, which can only see what was stored.
 */
package com.lorvenor.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import androidx.appcompat.app.AppCompatDelegate;

import androidx.recyclerview.widget.RecyclerView;

import com.kongzue.dialogx.dialogs.BottomDialog;
import com.kongzue.dialogx.dialogs.BottomMenu;
import com.kongzue.dialogx.interfaces.BaseDialog;
import com.lorvenor.R;
import com.lorvenor.viewmodel.SharedViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import androidx.core.os.LocaleListCompat;
import app.betting.Language;
import com.lorvenor.activity.MainActivity;
import settings.LanguageSettings;

import app.binding.FragmentSettingBinding;
import app.model.GamePlaySettingModel;

@RunWith(RobolectricTestRunner.class)
public class SettingFragmentTest {

    @Test
    public void eachSettingShowsItsValueAndIsSavedForTheNextStart() {
        SettingFragment fragment = ScreenHost.open("fragment_setting");
        FragmentSettingBinding binding = (FragmentSettingBinding) fragment.getBinding();
        // Starting values before any edit: a chip of 100 and the Streak mode.
        assertEquals("100", binding.settingChip.getText().toString());
        assertEquals("Streak", binding.modeNameView.getText().toString());

        // Only setText is called, so the text-change listeners must write each value straight
        // through.
        binding.settingChip.setText("25");
        binding.settingWinStop.setText("300");
        binding.settingLoseStop.setText("400");
        binding.settingOdds.setText("0.9");
        // One click each leaves risk pause on and sound off, as asserted below.
        binding.settingRiskPause.performClick();
        binding.settingSound.performClick();
        ScreenHost.idle();

        // A new SharedViewModel loads from storage, so these checks fail if the values were only
        // held in memory.
        GamePlaySettingModel saved = new SharedViewModel(RuntimeEnvironment.getApplication()).gamePlaySettings;
        assertEquals(25, saved.chip);
        assertEquals(300, saved.winStopAmount);
        assertEquals(400, saved.loseStopAmount);
        assertEquals(0.9, saved.dealerOdds, 1e-9);
        assertTrue(saved.riskPause);
        assertFalse(saved.sound);

        binding.settingMode.performClick();
        ScreenHost.idle();
        // The mode picker is the most recently opened dialog in the running list.
        BottomDialog picker = (BottomDialog) BaseDialog.getRunningDialogList().get(BaseDialog.getRunningDialogList().size() - 1);
        RecyclerView modes = picker.getDialogImpl().boxCustom.findViewById(R.id.play_mode_list);
        // The row at position 5 is "Odd / Even", and its id 5 is what gets stored.
        modes.findViewHolderForAdapterPosition(5).itemView.performClick();
        ScreenHost.idle();
        assertEquals("Odd / Even", binding.modeNameView.getText().toString());
        assertEquals(5, new SharedViewModel(RuntimeEnvironment.getApplication()).gamePlaySettings.gamePlayModel.id);
    }

    @Test
    public void numbersOutOfRangeOrNotNumbersAreRefusedAndTheLastValueComesBack() {
        SettingFragment fragment = ScreenHost.open("fragment_setting");
        FragmentSettingBinding binding = (FragmentSettingBinding) fragment.getBinding();
        // 3000000000 is above Integer.MAX_VALUE (2147483647), so none of the three fields accepts
        // it and each shows its previous value again: 100, 100 and 10000.
        binding.settingChip.setText("3000000000");
        binding.settingWinStop.setText("3000000000");
        binding.settingLoseStop.setText("3000000000");
        assertEquals("100", binding.settingChip.getText().toString());
        assertEquals("100", binding.settingWinStop.getText().toString());
        assertEquals("10000", binding.settingLoseStop.getText().toString());
        // The refusal also leaves the LiveData at 100.
        assertEquals(100, (int) fragment.getSharedViewModel().chip.getValue());
        // 1.5 is outside the accepted odds range and puts back 0.98. "0.5x" is not a number and
        // does the same.
        binding.settingOdds.setText("1.5");
        assertEquals("0.98", binding.settingOdds.getText().toString());
        binding.settingOdds.setText("0.5x");
        assertEquals("0.98", binding.settingOdds.getText().toString());
        ScreenHost.idle();
        // The refused edits change neither the LiveData nor the stored value.
        assertEquals(0.98, fragment.getSharedViewModel().dealerOdds.getValue(), 1e-9);
        assertEquals(0.98, new SharedViewModel(RuntimeEnvironment.getApplication()).gamePlaySettings.dealerOdds, 1e-9);
    }

    @Test
    public void languageChosenFromTheMenuIsAppliedSavedAndReadBackOnTheNextStart() {
        SettingFragment fragment = ScreenHost.open("fragment_setting");
        // Position 0 is the Chinese entry. Choosing it sets the app locale to "zh" and the current
        // language to CN.
        chooseLanguage(fragment, 0);
        assertEquals("zh", AppCompatDelegate.getApplicationLocales().toLanguageTags());
        assertEquals(Language.CN, LanguageSettings.currentLanguage());
        chooseLanguage(fragment, 1);
        // The choice is stored under "language" in the "language_prefs" preferences.
        assertEquals("en", RuntimeEnvironment.getApplication()
                .getSharedPreferences("language_prefs", Context.MODE_PRIVATE).getString("language", null));

        // Clearing the locales before MainActivity starts proves that start-up reapplies the
        // stored "en" by itself.
        AppCompatDelegate.setApplicationLocales(LocaleListCompat.getEmptyLocaleList());
        Robolectric.buildActivity(MainActivity.class).setup();
        assertEquals("en", AppCompatDelegate.getApplicationLocales().toLanguageTags());
        assertEquals(Language.EN, LanguageSettings.currentLanguage());
        // AppCompatDelegate's locales are not reset between tests, so they are cleared again here.
        AppCompatDelegate.setApplicationLocales(LocaleListCompat.getEmptyLocaleList());
    }

    /**
     * Opens the language menu and calls its item listener directly rather than clicking a menu
     * row. If several BottomMenus are running, the last one in the list is used. If none is found,
     * menu stays null and the next line throws.
     */
    private static void chooseLanguage(SettingFragment fragment, int position) {
        ((FragmentSettingBinding) fragment.getBinding()).settingLanguage.performClick();
        ScreenHost.idle();
        BottomMenu menu = null;
        for (BaseDialog dialog : BaseDialog.getRunningDialogList()) {
            if (dialog instanceof BottomMenu) {
                menu = (BottomMenu) dialog;
            }
        }
        assertEquals("中文", menu.getMenuList().get(0).toString());
        menu.getOnMenuItemClickListener().onClick(menu, menu.getMenuList().get(position), position);
        ScreenHost.idle();
    }
}
