package app.text;

import android.view.View;

import com.lorvenor.fragment.SettingFragment;
import com.lorvenor.viewmodel.SharedViewModel;

import java.util.ArrayList;

import app.betting.PlayModel;
import app.model.GamePlayModel;
import app.strategy.SettingViewModel;

import kotlin.jvm.internal.Intrinsics;


import dialog.DialogActions;

import adapter.ItemAdapter;
import adapter.ItemClickListener;

/**
 * Handles a click on a play-mode row in the selection dialog.
 */
public final class LanguageItemClickListener implements ItemClickListener {
    public final SettingFragment fragment;
    public final ArrayList items;
    public final ItemAdapter adapter;
    public final DialogActions callback;

    public LanguageItemClickListener(SettingFragment settingFragment, ArrayList arrayList, ItemAdapter listAdapter, DialogActions dialogActions) {
        this.fragment = settingFragment;
        this.items = arrayList;
        this.adapter = listAdapter;
        this.callback = dialogActions;
    }

    @Override
    public final void onItemClick(ItemAdapter clickedAdapter, View view, int position) {
        SettingFragment settingFragment = this.fragment;
        Intrinsics.checkNotNullParameter(settingFragment, "this$0");
        ArrayList list = this.items;
        ItemAdapter host = this.adapter;
        Intrinsics.checkNotNullParameter(clickedAdapter, "<anonymous parameter 0>");
        Integer num = (Integer) settingFragment.getSharedViewModel().selectedMode.getValue();
        // The stored selection is compared with the clicked position; when they are equal, nothing
        // is updated.
        if (num == null || num.intValue() != position) {
            SharedViewModel sharedViewModel = settingFragment.getSharedViewModel();
            // position indexes both modeList and items, so the two lists must share one order.
            sharedViewModel.selectedMode.setValue(((GamePlayModel) sharedViewModel.modeList.get(position)).id);
            ((SettingViewModel) settingFragment.getViewModel()).title.setValue(((PlayModel) list.get(position)).name);
            host.notifyDataSetChanged();
        }
        DialogActions dialogActions = this.callback;
        if (dialogActions != null) {
            // The dialog is dismissed on every click, whether or not the selection changed; a null
            // callback is skipped.
            dialogActions.dismiss();
        }
    }
}
