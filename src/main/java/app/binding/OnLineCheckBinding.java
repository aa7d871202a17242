/*
 * Holds the views of an address-check screen: an action button, an address input, back and clear
 * icons and a notice marquee. It also holds the fragment and view model that receive clicks. The 0
 * passed up means the implementation observes no fields; fragment and viewModel stay null until
 * assigned.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.lorvenor.base.ui.MarqueeView;
import com.lorvenor.fragment.OnLineCheckFragment;

import app.strategy.OnLineCheckViewModel;

import base.DataBindingBase;

public abstract class OnLineCheckBinding extends DataBindingBase {
    public final Button btnAction;
    public final EditText addressInput;
    public final ImageView backView;
    public final ImageView clearView;
    public OnLineCheckFragment fragment;
    public OnLineCheckViewModel viewModel;
    public final MarqueeView viewNotice;

    public OnLineCheckBinding(View view,
            Button btnAction, EditText addressInput, ImageView backView,
            ImageView clearView, MarqueeView viewNotice) {
        super(view, 0);
        this.btnAction = btnAction;
        this.addressInput = addressInput;
        this.backView = backView;
        this.clearView = clearView;
        this.viewNotice = viewNotice;
    }
}
