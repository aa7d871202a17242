package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import app.strategy.AuthViewModel;

import com.lorvenor.fragment.AuthFragment;

import base.DataBindingBase;

/**
 * Holds the auth layout's views. The 0 passed to the base means no observed fields. fragment and
 * viewModel stay null until assigned, and clicks are ignored until then.
 */
public abstract class AuthBinding extends DataBindingBase {
    public final Button button;
    public final EditText input;
    public final ImageView iconView;
    public final ImageView iconView2;
    public final TextView textView;
    public AuthFragment fragment;
    public AuthViewModel viewModel;

    public AuthBinding(View root, Button btn, EditText input,
                       ImageView icon1, ImageView icon2, TextView title) {
        super(root, 0);
        this.button = btn;
        this.input = input;
        this.iconView = icon1;
        this.iconView2 = icon2;
        this.textView = title;
    }
}
