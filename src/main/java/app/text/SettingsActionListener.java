/*
 * Serves two dialogs of the settings screen. For the language menu, onClick passes the chosen
 * position to onOptionSelected. That method applies the locale tag for positions 0 to 9 through
 * AppCompatDelegate, records it with Logger.saveLanguage, refreshes the fragment's status message
 * and dismisses the menu. onNavigate, used by a confirm dialog, goes from the settings destination
 * to the calculator destination with an empty bundle and then closes that dialog.
 */
package app.text;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.os.BundleKt;
import androidx.core.os.LocaleListCompat;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.lorvenor.R;
import com.lorvenor.fragment.SettingFragment;
import com.kongzue.dialogx.dialogs.BottomMenu;
import com.kongzue.dialogx.interfaces.OnMenuItemClickListener;

import callback.DialogListener;
import callback.ListItem;

import dialog.DialogActions;
import dialog.MaterialDialogBuilder;
import dialog.OptionDialog;

import kotlin.jvm.internal.Intrinsics;

import app.betting.Language;

import logging.Logger;

import kotlin.Pair;

import java.util.Arrays;

public final class SettingsActionListener implements DialogListener, OnMenuItemClickListener<BottomMenu> {
    public final SettingFragment fragment;

    public SettingsActionListener(SettingFragment settingFragment) {
        this.fragment = settingFragment;
    }

    /** The language menu's item at position was chosen; the menu is closed here. */
    @Override
    public boolean onClick(BottomMenu menu, CharSequence text, int position) {
        onOptionSelected(position, new OptionDialog(menu));
        return true;
    }

    // Applies the chosen language and stores it.
    public void onOptionSelected(int position, Object dialog) {
        // The dialog argument must be an OptionDialog, as onClick passes it; anything else fails
        // this cast.
        DialogActions optionDialog = (OptionDialog) dialog;
        SettingFragment settingFragment = this.fragment;
        Intrinsics.checkNotNullParameter(settingFragment, "this$0");
        // The tag is chosen by index alone, so positions must follow the menu's item order; a
        // position outside 0 to 9 applies no locale but still refreshes the status and dismisses
        // the menu.
        switch (position) {
            case 0:
                Language.EN.getClass();
                AppCompatDelegate.setApplicationLocales(LocaleListCompat.forLanguageTags("zh"));
                Logger.saveLanguage(settingFragment.requireContext(), "zh");
                break;
            case 1:
                Language.EN.getClass();
                AppCompatDelegate.setApplicationLocales(LocaleListCompat.forLanguageTags("en"));
                Logger.saveLanguage(settingFragment.requireContext(), "en");
                break;
            case 2:
                Language.EN.getClass();
                AppCompatDelegate.setApplicationLocales(LocaleListCompat.forLanguageTags("ja"));
                Logger.saveLanguage(settingFragment.requireContext(), "ja");
                break;
            case 3:
                Language.EN.getClass();
                AppCompatDelegate.setApplicationLocales(LocaleListCompat.forLanguageTags("ko"));
                Logger.saveLanguage(settingFragment.requireContext(), "ko");
                break;
            case 4:
                Language.EN.getClass();
                AppCompatDelegate.setApplicationLocales(LocaleListCompat.forLanguageTags("th"));
                Logger.saveLanguage(settingFragment.requireContext(), "th");
                break;
            case 5:
                Language.EN.getClass();
                AppCompatDelegate.setApplicationLocales(LocaleListCompat.forLanguageTags("vi"));
                Logger.saveLanguage(settingFragment.requireContext(), "vi");
                break;
            case 6:
                Language.EN.getClass();
                AppCompatDelegate.setApplicationLocales(LocaleListCompat.forLanguageTags("km"));
                Logger.saveLanguage(settingFragment.requireContext(), "km");
                break;
            case 7:
                Language.EN.getClass();
                AppCompatDelegate.setApplicationLocales(LocaleListCompat.forLanguageTags("ms"));
                Logger.saveLanguage(settingFragment.requireContext(), "ms");
                break;
            case 8:
                Language.EN.getClass();
                AppCompatDelegate.setApplicationLocales(LocaleListCompat.forLanguageTags("tl"));
                Logger.saveLanguage(settingFragment.requireContext(), "tl");
                // fil is applied and saved right after tl, so fil is the locale that position 8
                // leaves in effect.
                AppCompatDelegate.setApplicationLocales(LocaleListCompat.forLanguageTags("fil"));
                Logger.saveLanguage(settingFragment.requireContext(), "fil");
                break;
            case 9:
                Language.EN.getClass();
                AppCompatDelegate.setApplicationLocales(LocaleListCompat.forLanguageTags("my"));
                Logger.saveLanguage(settingFragment.requireContext(), "my");
                break;
        }
        // Runs after the locale step for every position, matched or not.
        settingFragment.updateStatusMessage();
        optionDialog.dismiss();
    }

    @Override
    public void onNavigate(ListItem dialog) {
        MaterialDialogBuilder confirmDialog = (MaterialDialogBuilder) dialog;
        SettingFragment settingFragment = this.fragment;
        Intrinsics.checkNotNullParameter(settingFragment, "this$0");
        // Builds an empty Bundle from zero pairs, so the calculator destination gets no arguments.
        Bundle bundle = BundleKt.bundleOf(Arrays.copyOf(new Pair[0], 0));
        try {
            NavController navController = NavHostFragment.findNavController(settingFragment);
            navController.getClass();
            navController.navigate(R.id.action_settingFragment_to_calculatorFragment, bundle);
        } catch (Exception e) {
            e.printStackTrace();
        }
        confirmDialog.dismiss();
    }
}
