/*
 * Finds the views of the address-check layout and, on its initial binding pass, attaches three
 * click callbacks that route to the view model or the fragment. The constructor maps eight slots,
 * sets bit 4 and requests a rebind, and executeBindings consumes that bit. With no observed
 * fields, onFieldChange never reports a change.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.lorvenor.R;
import com.lorvenor.base.ui.MarqueeView;
import com.lorvenor.fragment.OnLineCheckFragment;

import app.strategy.OnLineCheckViewModel;

import base.DataBindingBase;
import callback.ClickCallback;
import callback.ClickCallbackListener;

public final class OnLineCheckBindingImpl extends OnLineCheckBinding
        implements ClickCallbackListener {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mainLayout, 4);
        sViewsWithIds.put(R.id.view, 5);
        sViewsWithIds.put(R.id.layout, 6);
        sViewsWithIds.put(R.id.editText, 7);
    }

    public long mDirtyFlags;
    public final ClickCallback callback1, callback2, callback3;

    public OnLineCheckBindingImpl(View root) {
        // Eight slots, with 4 to 7 coming from the id table. addressInput is slot 7 and viewNotice
        // slot 5.
        this(root, DataBindingBase.mapBindings(root, 8, sViewsWithIds));
    }

    private OnLineCheckBindingImpl(View root, Object[] bindings) {
        super(root,
                (Button) bindings[3],
                (EditText) bindings[7],
                (ImageView) bindings[1],
                (ImageView) bindings[2],
                (MarqueeView) bindings[5]);

        // Overwritten with bit 4 at the end of the constructor, before the rebind request.
        this.mDirtyFlags = -1L;
        this.btnAction.setTag(null);
        this.backView.setTag(null);
        this.clearView.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.setRootTag(root);

        // Each callback passes its number back to onClick, so these numbers must match the cases
        // there.
        this.callback1 = new ClickCallback(this, 1);
        this.callback2 = new ClickCallback(this, 2);
        this.callback3 = new ClickCallback(this, 3);

        synchronized (this) { mDirtyFlags = 0x4L; }
        this.requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) { return mDirtyFlags != 0; }
    }

    @Override
    public final boolean onFieldChange(int localFieldID, int changeFlag, Object live) {
        // No fields are observed, so nothing here sets a dirty bit.
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirty;
        synchronized (this) {
            // Snapshot and clear under the lock; a second call right after finds 0 and attaches
            // nothing.
            dirty = mDirtyFlags;
            mDirtyFlags = 0;
        }

        if ((dirty & 0x4L) != 0) {
            // Callback 3 goes on the action button, 1 on the back icon and 2 on the clear icon.
            this.btnAction.setOnClickListener(this.callback3);
            this.backView.setOnClickListener(this.callback1);
            this.clearView.setOnClickListener(this.callback2);
        }
    }

    @Override
    public final void onClick(int viewId) {
        OnLineCheckFragment frag;
        // Callback 1 (back icon) calls the view model's performAction. Callbacks 2 (clear icon)
        // and 3 (action button) forward an id to the fragment. A null target ignores the click.
        switch (viewId) {
            case 1:
                OnLineCheckViewModel vm = this.viewModel;
                if (vm != null) vm.performAction();
                break;
            case 2:
                frag = this.fragment;
                if (frag != null) frag.onClick(R.id.delete);
                break;
            case 3:
                frag = this.fragment;
                if (frag != null) frag.onClick(R.id.yes);
                break;
        }
    }
}
