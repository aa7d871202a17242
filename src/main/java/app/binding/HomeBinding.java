/*
 * Binds the home screen: seven buttons forward clicks to the activity, a balance text shows the
 * view model's profit value to two decimals, and an info text shows the suspended message parsed
 * as HTML. Construction maps 25 view slots, sets the initial-bind bit 64 and requests a rebind.
 * LiveData changes reach onFieldChange, which sets one dirty bit per observed slot.
 * executeBindings then snapshots those bits, re-registers and reads the affected LiveData, and
 * writes only the views whose masks match.
 */
package app.binding;

import android.text.Html;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.model.StateModel;
import app.strategy.StrategyViewModel;

import com.lorvenor.R;
import com.lorvenor.activity.MainActivity;
import com.lorvenor.base.ui.MarqueeView;
import com.google.android.material.button.MaterialButton;

import kotlin.jvm.internal.Intrinsics;
import base.DataBindingBase;
import callback.ClickCallback;
import callback.ClickCallbackListener;

import java.util.Arrays;

public final class HomeBinding extends HomeBindingBase implements ClickCallbackListener {
    /**
     * Ids for views found without binding tags, mapped to slots 11 to 24 of the binding array.
     */
    public static final SparseIntArray sViewsWithIds;

    /**
     * Bits 1, 2 and 4 follow observed slots 0, 1 and 2; bit 64 asks for the one-time listener
     * wiring.
     */
    public long mDirtyFlags;
    public final ClickCallback callback6;
    public final ClickCallback callback4;
    public final ClickCallback callback2;
    public final ClickCallback callback7;
    public final ClickCallback callback5;
    public final ClickCallback callback3;
    public final ClickCallback callback1;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tableLayout2, 11);
        sViewsWithIds.put(R.id.tab_layout, 12);
        sViewsWithIds.put(R.id.tableLayout24, 13);
        sViewsWithIds.put(R.id.tableLayout22, 14);
        sViewsWithIds.put(R.id.tableLayout23, 15);
        sViewsWithIds.put(R.id.tableLayout21, 16);
        sViewsWithIds.put(R.id.sendMessageView, 17);
        sViewsWithIds.put(R.id.tableLayout28, 18);
        sViewsWithIds.put(R.id.tableLayout27, 19);
        sViewsWithIds.put(R.id.tableLayout20, 20);
        sViewsWithIds.put(R.id.botListsView, 21);
        sViewsWithIds.put(R.id.tableLayout26, 22);
        sViewsWithIds.put(R.id.tableLayout25, 23);
        sViewsWithIds.put(R.id.balanceLayout, 24);
    }

    public HomeBinding(View root) {
        this(root, DataBindingBase.mapBindings(root, 25, sViewsWithIds));
    }

    private HomeBinding(View root, Object[] bindings) {
        super(root,
            (MaterialButton) bindings[8],
            (MaterialButton) bindings[9],
            (MaterialButton) bindings[10],
            (MaterialButton) bindings[2],
            (MaterialButton) bindings[4],
            (MaterialButton) bindings[5],
            (MaterialButton) bindings[3],
            (ConstraintLayout) bindings[0],
            (MarqueeView) bindings[1],
            (RecyclerView) bindings[21],
            (RecyclerView) bindings[17],
            (RecyclerView) bindings[15],
            (TextView) bindings[7],
            (TextView) bindings[6]);
        // Overwritten with 64 further down, before the rebind is requested.
        this.mDirtyFlags = -1L;
        this.btnAuth.setTag(null);
        this.btnBack.setTag(null);
        this.btnBanker.setTag(null);
        this.btnPlayer.setTag(null);
        this.btnReset.setTag(null);
        this.btnSetting.setTag(null);
        this.btnTie.setTag(null);
        this.rootLayout.setTag(null);
        this.marqueeView.setTag(null);
        this.balanceView.setTag(null);
        this.infoView.setTag(null);
        this.setRootTag(root);
        this.callback6 = new ClickCallback(this, 6);
        this.callback4 = new ClickCallback(this, 4);
        this.callback2 = new ClickCallback(this, 2);
        this.callback7 = new ClickCallback(this, 7);
        this.callback5 = new ClickCallback(this, 5);
        this.callback3 = new ClickCallback(this, 3);
        this.callback1 = new ClickCallback(this, 1);
        synchronized (this) {
            mDirtyFlags = 64L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int binderKind, Object object) {
        // Slot 0 sets bit 1, slot 1 sets bit 2 and slot 2 sets bit 4. A binderKind other than 0 is
        // ignored by each handler.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelStateModelProfitValue((MutableLiveData) object, binderKind);
            case 1:
                return onChangeViewModelStateModelSuspendedMessage((MutableLiveData) object, binderKind);
            case 2:
                return onChangeViewModelSuspendedMessage((MutableLiveData) object, binderKind);
            default:
                return false;
        }
    }

    private boolean onChangeViewModelStateModelProfitValue(MutableLiveData live, int kind) {
        if (kind != 0) return false;
        synchronized (this) {
            mDirtyFlags |= 1L;
            return true;
        }
    }

    private boolean onChangeViewModelStateModelSuspendedMessage(MutableLiveData live, int kind) {
        if (kind != 0) return false;
        synchronized (this) {
            mDirtyFlags |= 2L;
            return true;
        }
    }

    private boolean onChangeViewModelSuspendedMessage(MutableLiveData live, int kind) {
        if (kind != 0) return false;
        synchronized (this) {
            mDirtyFlags |= 4L;
            return true;
        }
    }

    @Override
    public final void executeBindings() {
        long dirty;
        synchronized (this) {
            // Bits are copied and cleared under the lock, so changes during this pass set new bits
            // and keep hasPendingBindings true.
            dirty = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        String infoText = null;
        MutableLiveData suspended = null;
        StrategyViewModel vm = this.viewModel;
        MutableLiveData balanceLive = null;
        double profit = 0.0;

        // 74 is bits 2, 8 and 64, so slot 1 loses any registration on the first pass and whenever
        // bit 2 is set.
        long marqueeDirty = 74L & dirty;
        if (marqueeDirty != 0L) {
            this.updateRegistration(1, null);
        }

        // 101 is bits 1, 4, 32 and 64. Inside it, 100 (bits 4, 32 and 64) selects the message and
        // 97 (bits 1, 32 and 64) the profit value.
        if ((101L & dirty) != 0L) {
            if ((100L & dirty) != 0L) {
                if (vm != null) {
                    suspended = vm.suspendedMessage;
                }
                // Registering before reading means later changes to the message call onFieldChange
                // with slot 2. A null view model clears the slot.
                this.updateRegistration(2, suspended);
                if (suspended != null) {
                    infoText = (String) suspended.getValue();
                }
            }
            if ((97L & dirty) != 0L) {
                StateModel stateModel = null;
                if (vm != null) {
                    stateModel = vm.stateModel;
                }
                if (stateModel != null) {
                    balanceLive = stateModel.profitValue;
                }
                // The profit value is reached through stateModel, so either a null view model or a
                // null stateModel clears slot 0.
                this.updateRegistration(0, balanceLive);
                Double balance = null;
                if (balanceLive != null) {
                    balance = (Double) balanceLive.getValue();
                }
                // A missing LiveData or a null value leaves profit at 0.0, which is shown as 0.00.
                if (balance != null) {
                    profit = balance;
                }
            }
        }

        // Listeners are attached only on the initial pass; each callback number matches a case in
        // onClick.
        if ((64L & dirty) != 0) {
            this.btnAuth.setOnClickListener(callback5);
            this.btnBack.setOnClickListener(callback6);
            this.btnBanker.setOnClickListener(callback7);
            this.btnPlayer.setOnClickListener(callback1);
            this.btnReset.setOnClickListener(callback3);
            this.btnSetting.setOnClickListener(callback4);
            this.btnTie.setOnClickListener(callback2);
        }

        if (marqueeDirty != 0L) {
            // Throws if the marquee view is null; nothing else is done with it here.
            Intrinsics.checkNotNullParameter(this.marqueeView, "view");
        }

        if ((97L & dirty) != 0) {
            Intrinsics.checkNotNullParameter(this.balanceView, "view");
            // Uses the default locale, so 3.5 becomes 3.50 here, though some locales print a comma
            // as the decimal separator.
            this.balanceView.setText(String.format("%.2f", Arrays.copyOf(
                    new Object[]{Double.valueOf(profit)}, 1)));
        }

        if ((100L & dirty) != 0) {
            Intrinsics.checkNotNullParameter(this.infoView, "view");
            // A null message leaves the info text as it was, unlike the balance, which falls back
            // to 0.00.
            if (infoText != null) {
                this.infoView.setText(Html.fromHtml(infoText, Html.FROM_HTML_MODE_COMPACT));
            }
        }
    }

    @Override
    public final void onClick(int viewId) {
        MainActivity act;
        // Each callback number sends the id of the button it was attached to: 1 player, 2 tie, 3
        // reset, 4 setting, 5 auth, 6 back, 7 banker. A null activity drops the click.
        switch (viewId) {
            case 1:
                act = this.activity;
                if (act != null) {
                    act.handleClick(R.id.btnPlayer);
                }
                break;
            case 2:
                act = this.activity;
                if (act != null) {
                    act.handleClick(R.id.btnTie);
                }
                break;
            case 3:
                act = this.activity;
                if (act != null) {
                    act.handleClick(R.id.btnReset);
                }
                break;
            case 4:
                act = this.activity;
                if (act != null) {
                    act.handleClick(R.id.btnSetting);
                }
                break;
            case 5:
                act = this.activity;
                if (act != null) {
                    act.handleClick(R.id.btnAuth);
                }
                break;
            case 6:
                act = this.activity;
                if (act != null) {
                    act.handleClick(R.id.btnBack);
                }
                break;
            case 7:
                act = this.activity;
                if (act != null) {
                    act.handleClick(R.id.btnBanker);
                }
                break;
            default:
                break;
        }
    }
}
