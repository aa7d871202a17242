/*
 * Finds the views of the auth layout, wires three click callbacks on the first binding pass, and
 * routes each click by its callback number to the view model or the fragment. Construction maps
 * eight view slots, sets the initial dirty bit and requests a rebind. executeBindings later
 * consumes that bit and attaches the listeners. With no observed fields, no data change marks the
 * binding dirty after that first pass.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.lorvenor.R;
import com.lorvenor.fragment.AuthFragment;

import base.DataBindingBase;
import callback.ClickCallback;
import callback.ClickCallbackListener;
import presenter.Presenter;

public final class AuthBindingImpl extends AuthBinding
        implements ClickCallbackListener {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.mainLayout, 4);
        sViewsWithIds.put(R.id.view, 5);
        sViewsWithIds.put(R.id.layout, 6);
        sViewsWithIds.put(R.id.editText, 7);
    }

    public long mDirtyFlags = -1L;
    public final ClickCallback callback3, callback2, callback1;

    public AuthBindingImpl(View root) {
        // Eight slots: 0 to 3 come from the layout and 4 to 7 from the id table. input and
        // titleView are taken from slots 7 and 5.
        this(root, DataBindingBase.mapBindings(root, 8, sViewsWithIds));
    }

    private AuthBindingImpl(View root, Object[] bindings) {
        super(root,
                (Button) bindings[3],
                (EditText) bindings[7],
                (ImageView) bindings[1],
                (ImageView) bindings[2],
                (TextView) bindings[5]);
        this.submitButton.setTag(null);
        this.backView.setTag(null);
        this.clearView.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.setRootTag(root);

        callback3 = new ClickCallback(this, 3);
        callback2 = new ClickCallback(this, 2);
        callback1 = new ClickCallback(this, 1);

        synchronized (this) {
            // Bit 4 alone replaces the -1 from the field initializer, so the first executeBindings
            // attaches the three listeners and nothing else.
            mDirtyFlags = 4L;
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
        // Nothing is observed, so no field change can make this binding dirty.
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirty;
        synchronized (this) {
            // Bits are read and cleared under the lock, so a request made while binding runs is
            // kept for the next pass.
            dirty = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirty & 4L) != 0) {
            submitButton.setOnClickListener(callback3);
            backView.setOnClickListener(callback1);
            clearView.setOnClickListener(callback2);
        }
    }

    @Override
    public final void onClick(int viewId) {
        Presenter presenter;
        AuthFragment frag;
        switch (viewId) {
            // Callback 1 sits on the back icon and calls the view model. Callbacks 2 (clear icon)
            // and 3 (submit button) go to the fragment. A null target drops the click.
            case 1:
                presenter = viewModel;
                if (presenter != null) presenter.performAction();
                break;
            case 2:
                frag = fragment;
                if (frag != null) frag.onClick(R.id.delete);
                break;
            case 3:
                frag = fragment;
                if (frag != null) frag.onClick(2131296390);
                break;
        }
    }
}
