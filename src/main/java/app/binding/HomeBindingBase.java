package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.lorvenor.R;
import com.lorvenor.activity.MainActivity;
import com.lorvenor.app.DataBinderMapperImpl;
import com.lorvenor.base.ui.MarqueeView;

import app.strategy.StrategyViewModel;
import base.DataBindingBase;

/**
 * The views of the home screen (activity_main) and the variables its binding reads: the game's
 * view model and the activity that handles the buttons.
 */
public abstract class HomeBindingBase extends DataBindingBase {
    public final MaterialButton button;
    public final MaterialButton button1;
    public final MaterialButton button2;
    public final MaterialButton button3;
    public final MaterialButton button4;
    public final MaterialButton button5;
    public final MaterialButton button6;
    public final ConstraintLayout rootLayout;
    public final MarqueeView marqueeView;
    public final RecyclerView bottomRecycler;
    public final RecyclerView centerRecycler;
    public final RecyclerView topRecycler;
    public final TextView balanceView;
    public final TextView infoView;
    /** The texts above the three roads; the activity sets them, the binding does not. */
    public final TextView topValueText;
    public final TextView centerValueText;
    public final TextView bottomValueText;
    public StrategyViewModel viewModel;
    public MainActivity activity;

    protected HomeBindingBase(View root, MaterialButton button, MaterialButton button1, MaterialButton button2,
            MaterialButton button3, MaterialButton button4, MaterialButton button5, MaterialButton button6,
            ConstraintLayout rootLayout, MarqueeView marqueeView, RecyclerView bottomRecycler,
            RecyclerView centerRecycler, RecyclerView topRecycler, TextView balanceView, TextView infoView) {
        super(root, 3);
        this.button = button;
        this.button1 = button1;
        this.button2 = button2;
        this.button3 = button3;
        this.button4 = button4;
        this.button5 = button5;
        this.button6 = button6;
        this.rootLayout = rootLayout;
        this.marqueeView = marqueeView;
        this.bottomRecycler = bottomRecycler;
        this.centerRecycler = centerRecycler;
        this.topRecycler = topRecycler;
        this.balanceView = balanceView;
        this.infoView = infoView;
        this.topValueText = root.findViewById(R.id.topValueText);
        this.centerValueText = root.findViewById(R.id.centerValueText);
        this.bottomValueText = root.findViewById(R.id.bottomValueText);
    }

    /** Inflates activity_main and binds it. */
    public static HomeBindingBase inflate(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.activity_main, null, false);
        return (HomeBindingBase) new DataBinderMapperImpl().findDataBinder(root, R.layout.activity_main);
    }
}
