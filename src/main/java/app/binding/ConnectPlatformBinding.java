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
 * the status text and the address. fragment and viewModel are null until assigned, and clicks are
 * ignored while they are.
 */
public abstract class ConnectPlatformBinding extends DataBindingBase {
    public final Button backButton;
    public final Button connectButton;
    public final EditText input;
    public final ImageView backView;
    public final ImageView clearView;
    public final LinearLayout container;
    public final TextView statusView;
    public final MarqueeView marqueeView;

    public ConnectPlatformFragment fragment;
    public ConnectViewModel viewModel;

    public ConnectPlatformBinding(View root, Button backButton, Button connectButton,
                                  EditText input, ImageView backView,
                                  ImageView clearView, LinearLayout container,
                                  TextView statusView, MarqueeView marqueeView) {
        super(root, 2);
        this.backButton = backButton;
        this.connectButton = connectButton;
        this.input = input;
        this.backView = backView;
        this.clearView = clearView;
        this.container = container;
        this.statusView = statusView;
        this.marqueeView = marqueeView;
    }
}
