/*
 * Holds the views of a settings screen: four text inputs (settingChip, settingOdds,
 * settingLoseStop, settingWinStop), a back icon, a mode icon and a mode name. It also holds the
 * fragment and the two view models the implementation binds against. The 10 passed up sets the
 * number of observed-field slots.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorvenor.fragment.SettingFragment;
import com.lorvenor.viewmodel.SharedViewModel;
import com.google.android.material.imageview.ShapeableImageView;

import app.strategy.SettingViewModel;

import base.DataBindingBase;

public abstract class SettingBinding extends DataBindingBase {
    public final EditText settingChip;
    public final EditText settingOdds;
    public final EditText settingLoseStop;
    public final EditText settingWinStop;
    public final ImageView backView;
    public final ShapeableImageView settingModeIcon;
    public final TextView modeNameView;
    public SettingFragment fragment;
    /**
     * sharedViewModel and viewModel are separate references, and both are null until assigned.
     */
    public SharedViewModel sharedViewModel;
    public SettingViewModel viewModel;

    public SettingBinding(View view,
            EditText settingChip, EditText settingOdds, EditText settingLoseStop, EditText settingWinStop,
            ImageView backView, ShapeableImageView settingModeIcon, TextView modeNameView) {
        super(view, 10);
        this.settingChip = settingChip;
        this.settingOdds = settingOdds;
        this.settingLoseStop = settingLoseStop;
        this.settingWinStop = settingWinStop;
        this.backView = backView;
        this.settingModeIcon = settingModeIcon;
        this.modeNameView = modeNameView;
    }
}
