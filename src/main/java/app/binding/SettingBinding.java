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

/**
 * Views of the settings screen. The 10 passed up reserves ten observed-field slots. fragment,
 * sharedViewModel and viewModel are assigned after construction and stay null until then.
 */
public abstract class SettingBinding extends DataBindingBase {
    public final EditText input1;
    public final EditText input2;
    public final EditText input3;
    public final EditText input4;
    public final ImageView iconView;
    public final ShapeableImageView avatarView;
    public final TextView titleView;
    public SettingFragment fragment;
    public SharedViewModel sharedViewModel;
    public SettingViewModel viewModel;

    public SettingBinding(View view,
            EditText input1, EditText input2, EditText input3, EditText input4,
            ImageView iconView, ShapeableImageView avatarView, TextView titleView) {
        super(view, 10);
        this.input1 = input1;
        this.input2 = input2;
        this.input3 = input3;
        this.input4 = input4;
        this.iconView = iconView;
        this.avatarView = avatarView;
        this.titleView = titleView;
    }
}
