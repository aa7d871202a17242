/*
 * Holds the views of an input screen: a submit button, a text input, back and clear icons and a
 * title. It also holds the fragment and view model that clicks are routed to. The 0 passed up
 * means no observed fields, so only click wiring is bound.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import app.strategy.AuthViewModel;

import com.lorvenor.fragment.AuthFragment;

import base.DataBindingBase;

public abstract class AuthBinding extends DataBindingBase {
    public final Button submitButton;
    public final EditText input;
    public final ImageView backView;
    public final ImageView clearView;
    public final TextView titleView;
    public AuthFragment fragment;
    public AuthViewModel viewModel;

    public AuthBinding(View root, Button submitButton, EditText input,
                       ImageView backView, ImageView clearView, TextView titleView) {
        super(root, 0);
        this.submitButton = submitButton;
        this.input = input;
        this.backView = backView;
        this.clearView = clearView;
        this.titleView = titleView;
    }
}
