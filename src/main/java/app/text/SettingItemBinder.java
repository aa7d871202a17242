/*
 * Fills the play mode bottom dialog. bindView wires the close button and turns each entry of the
 * shared model's modeList into a PlayModel copy. It replaces the names of the first seven copies,
 * by position, with localized strings, then shows the list in a vertical RecyclerView with
 * dividers. Clicks go to a LanguageItemClickListener that gets the same list, adapter and dialog,
 * so it can update the selection and close the dialog.
 */
package app.text;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvenor.R;
import com.lorvenor.fragment.SettingFragment;

import java.util.ArrayList;
import java.util.Iterator;

import adapter.ItemAdapter;

import binder.BaseItemBinder;

import agreement.AgreementClickListener;

import app.betting.PlayModel;
import app.model.GamePlayModel;

import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.CollectionsKt;

import dialog.DialogActions;

import callback.ListItem;

public final class SettingItemBinder extends BaseItemBinder {
    public final SettingFragment fragment;

    public SettingItemBinder(SettingFragment settingFragment) {
        // Passes the dialog_play_mode layout to the base binder; bindView later looks up
        // close_play_mode and play_mode_list in the bound view.
        super(R.layout.dialog_play_mode);
        this.fragment = settingFragment;
    }

    @Override
    public final void bindView(ListItem dialog, View v) {
        // The bound item is cast to DialogActions and shared by the close button listener and the
        // row click listener.
        DialogActions bottomDialog = (DialogActions) dialog;
        Intrinsics.checkNotNullParameter(v, "v");
        v.findViewById(R.id.close_play_mode).setOnClickListener(new AgreementClickListener(4, bottomDialog));
        RecyclerView recyclerView = (RecyclerView) v.findViewById(R.id.play_mode_list);
        ItemAdapter listAdapter = new ItemAdapter(3);
        ArrayList playModels = new ArrayList();
        SettingFragment settingFragment = this.fragment;
        Iterator iterator = settingFragment.getSharedViewModel().modeList.iterator();
        int index = 0;
        while (iterator.hasNext()) {
            Object entry = iterator.next();
            int nextIndex = index + 1;
            // index goes negative only when the count passes Integer.MAX_VALUE, which throws instead
            // of wrapping.
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            GamePlayModel gamePlayModel = (GamePlayModel) entry;
            // Each row is a new PlayModel, so renaming it below leaves the GamePlayModel in
            // modeList unchanged.
            PlayModel playModel = new PlayModel(gamePlayModel.id, gamePlayModel.name, gamePlayModel.icon, gamePlayModel.isSelect);
            // Names depend only on position, not on id: entries 0 to 6 get fixed strings, and any
            // entry from index 7 on keeps the name from its model.
            switch (index) {
                case 0:
                    String string = settingFragment.getString(R.string.picker_lian_sin);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                    playModel.name = string;
                    break;
                case 1:
                    String string2 = settingFragment.getString(R.string.picker_yuan);
                    Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
                    playModel.name = string2;
                    break;
                case 2:
                    String string3 = settingFragment.getString(R.string.picker_coin);
                    Intrinsics.checkNotNullExpressionValue(string3, "getString(...)");
                    playModel.name = string3;
                    break;
                case 3:
                    String string4 = settingFragment.getString(R.string.picker_yuan_accelerator);
                    Intrinsics.checkNotNullExpressionValue(string4, "getString(...)");
                    playModel.name = string4;
                    break;
                case 4:
                    String string5 = settingFragment.getString(R.string.picker_yuan_free);
                    Intrinsics.checkNotNullExpressionValue(string5, "getString(...)");
                    playModel.name = string5;
                    break;
                case 5:
                    String string6 = settingFragment.getString(R.string.picker_roll);
                    Intrinsics.checkNotNullExpressionValue(string6, "getString(...)");
                    playModel.name = string6;
                    break;
                case 6:
                    String string7 = settingFragment.getString(R.string.picker_borrow_horse);
                    Intrinsics.checkNotNullExpressionValue(string7, "getString(...)");
                    playModel.name = string7;
                    break;
            }
            // playModels keeps the size and order of modeList, which the click listener relies on
            // when it indexes both by position.
            playModels.add(playModel);
            index = nextIndex;
        }
        listAdapter.setList(playModels);
        // requireContext throws if the fragment is not attached when the dialog is bound.
        recyclerView.setLayoutManager(new LinearLayoutManager(settingFragment.requireContext()));
        Context context = recyclerView.getContext();
        recyclerView.addItemDecoration(new DividerItemDecoration(context, RecyclerView.VERTICAL));
        recyclerView.setAdapter(listAdapter);
        // The listener gets the same playModels the adapter shows, so clicked positions line up
        // with the rows.
        listAdapter.onItemClickListener = new LanguageItemClickListener(settingFragment, playModels, listAdapter, bottomDialog);
    }
}
