package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorvenor.base.ui.MarqueeView;
import com.lorvenor.fragment.ConnectPlatformFragment;

import app.strategy.ConnectViewModel;

import base.DataBindingBase;

/**
 * Views of the platform-connect screen. The 2 passed up is the count of observed fields, used for
 * the title and input texts. fragment and viewModel are null until assigned, and clicks are
 * ignored while they are.
 */
public abstract class ConnectPlatformBinding extends DataBindingBase {
    public final Button button;
    public final Button secondaryButton;
    public final EditText input;
    public final ImageView iconView;
    public final ImageView clearView;
    public final LinearLayout container;
    public final TextView titleView;
    public final MarqueeView marqueeView;

    public ConnectPlatformFragment fragment;
    public ConnectViewModel viewModel;

    public ConnectPlatformBinding(View root, Button button, Button secButton,
                                  EditText input, ImageView iconView,
                                  ImageView clearView, LinearLayout container,
                                  TextView titleView, MarqueeView marqueeView) {
        super(root, 2);
        this.button = button;
        this.secondaryButton = secButton;
        this.input = input;
        this.iconView = iconView;
        this.clearView = clearView;
        this.container = container;
        this.titleView = titleView;
        this.marqueeView = marqueeView;
    }
}
