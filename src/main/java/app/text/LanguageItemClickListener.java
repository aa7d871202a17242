/*
 * Handles a tap on a play mode row. When the tapped position differs from the shared model's
 * selectedMode, it stores the id of the modeList entry at that position as the new selection,
 * copies the row's name into the fragment view model's title and redraws the list. The dialog is
 * then closed in every case.
 */
package app.text;

import android.view.View;

import com.lorvenor.fragment.SettingFragment;
import com.lorvenor.viewmodel.SharedViewModel;

import java.util.ArrayList;

import app.betting.PlayModel;
import app.model.GamePlayModel;

import kotlin.jvm.internal.Intrinsics;


import dialog.DialogActions;

import adapter.ItemAdapter;
import adapter.ItemClickListener;

public final class LanguageItemClickListener implements ItemClickListener {
    public final SettingFragment fragment;
    /**
     * Must match modeList in size and order, because onItemClick reads both lists at the same
     * position.
     */
    public final ArrayList items;
    public final ItemAdapter adapter;
    public final DialogActions dialog;

    public LanguageItemClickListener(SettingFragment settingFragment, ArrayList items, ItemAdapter adapter, DialogActions dialog) {
        this.fragment = settingFragment;
        this.items = items;
        this.adapter = adapter;
        this.dialog = dialog;
    }

    @Override
    public final void onItemClick(ItemAdapter clickedAdapter, View view, int position) {
        SettingFragment settingFragment = this.fragment;
        Intrinsics.checkNotNullParameter(settingFragment, "this$0");
        Intrinsics.checkNotNullParameter(clickedAdapter, "<anonymous parameter 0>");
        Integer selectedMode = (Integer) settingFragment.getSharedViewModel().selectedMode.getValue();
        // The stored value is a mode id but is compared with the row position, so a tap counts as
        // unchanged only when the stored id equals the tapped index; for example, with 2 stored,
        // tapping row 2 updates nothing.
        if (selectedMode == null || selectedMode.intValue() != position) {
            SharedViewModel sharedViewModel = settingFragment.getSharedViewModel();
            sharedViewModel.selectedMode.setValue(((GamePlayModel) sharedViewModel.modeList.get(position)).id);
            settingFragment.getViewModel().title.setValue(((PlayModel) this.items.get(position)).name);
            // Redraws every row, because the adapter is not told which rows changed.
            this.adapter.notifyDataSetChanged();
        }
        DialogActions dialog = this.dialog;
        if (dialog != null) {
            // The dialog is dismissed on every click, whether or not the selection changed; a null
            // dialog is skipped.
            dialog.dismiss();
        }
    }
}
