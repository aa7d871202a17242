/*
 * The home screen's binding: it keeps the view references the generated binding passes in, looks
 * up three value texts by id itself, and holds the two variables the layout reads. inflate builds
 * the view tree unattached and asks DataBinderMapperImpl for the concrete subclass made for
 * activity_main, so the result is never a bare HomeBindingBase. viewModel and activity stay null
 * until they are assigned after inflating.
 */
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
    public final MaterialButton btnAuth;
    public final MaterialButton btnBack;
    public final MaterialButton btnBanker;
    public final MaterialButton btnPlayer;
    public final MaterialButton btnReset;
    public final MaterialButton btnSetting;
    public final MaterialButton btnTie;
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

    protected HomeBindingBase(View root, MaterialButton btnAuth, MaterialButton btnBack, MaterialButton btnBanker,
            MaterialButton btnPlayer, MaterialButton btnReset, MaterialButton btnSetting, MaterialButton btnTie,
            ConstraintLayout rootLayout, MarqueeView marqueeView, RecyclerView bottomRecycler,
            RecyclerView centerRecycler, RecyclerView topRecycler, TextView balanceView, TextView infoView) {
        super(root, 3);
        this.btnAuth = btnAuth;
        this.btnBack = btnBack;
        this.btnBanker = btnBanker;
        this.btnPlayer = btnPlayer;
        this.btnReset = btnReset;
        this.btnSetting = btnSetting;
        this.btnTie = btnTie;
        this.rootLayout = rootLayout;
        this.marqueeView = marqueeView;
        this.bottomRecycler = bottomRecycler;
        this.centerRecycler = centerRecycler;
        this.topRecycler = topRecycler;
        this.balanceView = balanceView;
        this.infoView = infoView;
        // These three are looked up in root rather than passed in; findViewById gives null if
        // activity_main has no view with that id.
        this.topValueText = root.findViewById(R.id.topValueText);
        this.centerValueText = root.findViewById(R.id.centerValueText);
        this.bottomValueText = root.findViewById(R.id.bottomValueText);
    }

    /** Inflates activity_main and binds it. */
    public static HomeBindingBase inflate(LayoutInflater inflater) {
        // With a null parent, the root gets no layout params from its XML; whatever adds the view
        // supplies them.
        View root = inflater.inflate(R.layout.activity_main, null, false);
        // The cast expects the mapper to return a HomeBindingBase subclass for activity_main.
        return (HomeBindingBase) new DataBinderMapperImpl().findDataBinder(root, R.layout.activity_main);
    }
}
