/*
 * Binds the connect screen: two LiveData values of ConnectViewModel feed the status text and the
 * address input, a text watcher is attached to the input, and four click callbacks route to the
 * view model or the fragment. LiveData changes arrive through onFieldChange, which only sets dirty
 * bits. executeBindings then snapshots the bits, re-registers and reads the changed LiveData, and
 * writes the views. The constructor sets the initial-bind bit and requests a rebind, so the first
 * pass wires everything.
 */
package app.binding;

import android.text.TextWatcher;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.MutableLiveData;

import com.lorvenor.R;
import com.lorvenor.base.ui.MarqueeView;
import com.lorvenor.fragment.ConnectPlatformFragment;

import app.adapters.AppUtils;
import app.strategy.ConnectViewModel;
import app.text.SettingsInputWatcher;

import common.ValueChangeWatcher;
import base.DataBindingBase;
import callback.ClickCallback;
import callback.ClickCallbackListener;
import presenter.Presenter;

/**
 * Binds the status text and the address from ConnectViewModel, and attaches a text watcher and
 * four click listeners. Bits: 1 status text, 2 address, 32 initial bind.
 */
public final class ConnectPlatformBindingImpl extends ConnectPlatformBinding
        implements ClickCallbackListener {

    /**
     * Slots 7 to 12 of the thirteen mapped views come from these ids; marqueeView lands in slot 11
     * and the container in slot 12.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mainLayout, 7);
        sViewsWithIds.put(R.id.view, 8);
        sViewsWithIds.put(R.id.layout, 9);
        sViewsWithIds.put(R.id.layoutzn, 10);
        sViewsWithIds.put(R.id.marqueeView, 11);
        sViewsWithIds.put(R.id.layoutbr, 12);
    }

    public long mDirtyFlags = -1L;
    public final ClickCallback callback3, callback1, callback4, callback2;
    /**
     * Kept as a field so the initial-bind pass can wrap the same source in a new
     * SettingsInputWatcher each time it runs.
     */
    public final ValueChangeWatcher textWatcher = new ValueChangeWatcher(17, this);

    public ConnectPlatformBindingImpl(View root) {
        this(root, DataBindingBase.mapBindings(root, 13, sViewsWithIds));
    }

    private ConnectPlatformBindingImpl(View root, Object[] bindings) {
        super(root,
                (Button) bindings[4],
                (Button) bindings[5],
                (EditText) bindings[2],
                (ImageView) bindings[1],
                (ImageView) bindings[3],
                (LinearLayout) bindings[12],
                (TextView) bindings[6],
                (MarqueeView) bindings[11]);

        this.backButton.setTag(null);
        this.connectButton.setTag(null);
        this.input.setTag(null);
        this.backView.setTag(null);
        this.clearView.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.statusView.setTag(null);
        this.setRootTag(root);

        callback3 = new ClickCallback(this, 3);
        callback1 = new ClickCallback(this, 1);
        callback4 = new ClickCallback(this, 4);
        callback2 = new ClickCallback(this, 2);

        synchronized (this) {
            mDirtyFlags = 32L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final boolean onFieldChange(int live, int kind, Object obj) {
        // live is the slot passed to updateRegistration: 0 for statusText and 1 for address. Any
        // other slot reports no change.
        switch (live) {
            case 0:
                return onChangeViewModelStatusText((MutableLiveData) obj, kind);
            case 1:
                return onChangeViewModelAddress((MutableLiveData) obj, kind);
            default:
                return false;
        }
    }

    private boolean onChangeViewModelStatusText(MutableLiveData live, int kind) {
        // Only kind 0 marks the value dirty; any other kind is reported as unhandled, here and in
        // the address handler.
        if (kind != 0) return false;
        synchronized (this) { mDirtyFlags |= 1L; }
        return true;
    }

    private boolean onChangeViewModelAddress(MutableLiveData live, int kind) {
        if (kind != 0) return false;
        synchronized (this) { mDirtyFlags |= 2L; }
        return true;
    }

    @Override
    public final void executeBindings() {
        long dirty;
        // Snapshot and clear under the lock, so a change during this pass sets a fresh bit for the
        // next one.
        synchronized (this) {
            dirty = mDirtyFlags;
            mDirtyFlags = 0;
        }

        String statusText = null;
        String address = null;
        SettingsInputWatcher newListener = null;

        ConnectViewModel vm = this.viewModel;
        // 0x33 covers bits 1, 2, 16 and 32. If only bit 2 is set (the address changed), the status
        // block is skipped and only the address is re-read.
        if ((0x33L & dirty) != 0) {
            if ((0x31L & dirty) != 0) {
                MutableLiveData liveData = vm != null ? vm.statusText : null;
                // Re-registering before reading keeps slot 0 bound to the current view model's
                // LiveData. A null view model clears the slot and leaves statusText null.
                updateRegistration(0, liveData);
                if (liveData != null) statusText = (String) liveData.getValue();
            }
            if ((0x32L & dirty) != 0) {
                MutableLiveData liveData = vm != null ? vm.address : null;
                updateRegistration(1, liveData);
                if (liveData != null) address = (String) liveData.getValue();
            }
        }

        if ((dirty & 0x20L) != 0) {
            this.backButton.setOnClickListener(this.callback3);
            this.connectButton.setOnClickListener(this.callback4);
            EditText input = this.input;
            ValueChangeWatcher watcherSource = this.textWatcher;
            if (watcherSource != null) {
                newListener = new SettingsInputWatcher(3, watcherSource);
            }
            // The previously attached watcher is kept in a view tag so it can be swapped out.
            TextWatcher oldListener = (TextWatcher) input.getTag(R.id.textWatcher);
            // Storing the new watcher before removing the old one means a repeated initial bind
            // swaps watchers instead of stacking them on the input.
            input.setTag(R.id.textWatcher, newListener);
            if (oldListener != null) {
                input.removeTextChangedListener(oldListener);
            }
            if (newListener != null) {
                input.addTextChangedListener(newListener);
            }
            this.backView.setOnClickListener(this.callback1);
            this.clearView.setOnClickListener(this.callback2);
        }

        if ((dirty & 0x32L) != 0) {
            // Bit 32 is in this mask, so the first pass writes the address even when it is null.
            AppUtils.setTextIfChanged(this.input, address);
        }
        if ((0x31L & dirty) != 0) {
            AppUtils.setTextIfChanged(this.statusView, statusText);
        }
    }

    @Override
    public final void onClick(int viewId) {
        ConnectPlatformFragment frag;
        switch (viewId) {
            // Callbacks 1 (back icon) and 3 (back button) both call performAction. Callbacks 2
            // (clear icon) and 4 (connect button) forward an id to the fragment.
            case 1:
                Presenter vm1 = this.viewModel;
                if (vm1 != null) vm1.performAction();
                break;
            case 2:
                frag = this.fragment;
                if (frag != null) frag.onClick(R.id.delete);
                break;
            case 3:
                Presenter vm2 = this.viewModel;
                if (vm2 != null) vm2.performAction();
                break;
            case 4:
                frag = this.fragment;
                if (frag != null) frag.onClick(R.id.connect);
                break;
        }
    }
}
