/*
 * Provides the shared machinery of layout bindings. mapBindings collects a layout's views into
 * slots once, and updateRegistration ties each LiveData a binding reads to a slot and its
 * observer. A change that onFieldChange accepts calls requestRebind, which posts a single
 * executeBindings to the main thread. A lifecycle owner must be set before any registered LiveData
 * is observed at all.
 */
package base;

import android.os.Handler;
import android.os.Looper;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

/**
 * Base of the layouts' data bindings: holds the bound root, finds the bound views, watches the
 * LiveData a binding reads and re-runs its bindings (on the main thread, after the current work)
 * when one of them changes.
 */
public abstract class DataBindingBase {
    public final View root;
    private final LiveData<?>[] registrations;
    private final Observer<Object>[] observers;
    private LifecycleOwner lifecycleOwner;
    /**
     * True while a rebind is posted and has not yet run; it turns repeated changes into one post.
     */
    private boolean rebindPending;
    private final Runnable rebind = () -> {
        // The flag is cleared before the bindings run, so a change made while they run posts
        // another rebind instead of being lost.
        rebindPending = false;
        if (hasPendingBindings()) {
            executeBindings();
        }
    };

    @SuppressWarnings("unchecked")
    public DataBindingBase(View root, int localFieldCount) {
        this.root = root;
        this.registrations = new LiveData<?>[localFieldCount];
        this.observers = new Observer[localFieldCount];
    }

    public abstract boolean hasPendingBindings();

    /** Told that the LiveData of localFieldId changed; true when the bindings must run again. */
    public abstract boolean onFieldChange(int localFieldId, int fieldId, Object source);

    public abstract void executeBindings();

    /**
     * The views of a bound layout by slot: the root's tag "layout/name_0" gives slot 0, a view
     * tagged "binding_N" slot N, and a view whose id is in viewsWithIds the slot given there.
     */
    public static Object[] mapBindings(View root, int numBindings, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        mapBindings(root, bindings, viewsWithIds);
        return bindings;
    }

    private static void mapBindings(View view, Object[] bindings, SparseIntArray viewsWithIds) {
        Object tag = view.getTag();
        int slot = -1;
        // The number after the last underscore is the slot: "layout/item_road_cell_0" gives 0 and
        // "binding_3" gives 3.
        if (tag instanceof String && (((String) tag).startsWith("layout/") || ((String) tag).startsWith("binding_"))) {
            String text = (String) tag;
            slot = Integer.parseInt(text.substring(text.lastIndexOf('_') + 1));
        } else if (viewsWithIds != null && view.getId() != View.NO_ID) {
            slot = viewsWithIds.get(view.getId(), -1);
        }
        // Slots out of range are ignored, and the first view found in depth-first order keeps its
        // slot.
        if (slot >= 0 && slot < bindings.length && bindings[slot] == null) {
            bindings[slot] = view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                mapBindings(group.getChildAt(i), bindings, viewsWithIds);
            }
        }
    }

    /** Marks the root as bound by this binding. */
    public void setRootTag(View view) {
        view.setTag(this);
    }

    /** Runs the pending bindings soon, on the main thread. */
    public void requestRebind() {
        // However many changes come before the post runs, they lead to one executeBindings.
        if (rebindPending) {
            return;
        }
        rebindPending = true;
        new Handler(Looper.getMainLooper()).post(rebind);
    }

    /** Runs the bindings again; the caller has marked what changed. */
    public void invalidateAll() {
        requestRebind();
    }

    /** Nothing watches a binding's own properties here; its fields are read at the next rebind. */
    public void notifyPropertyChanged(int fieldId) {
    }

    public LifecycleOwner getLifecycleOwner() {
        return lifecycleOwner;
    }

    /** The owner whose lifecycle the watched LiveData follow. */
    public void setLifecycleOwner(LifecycleOwner owner) {
        lifecycleOwner = owner;
        for (int i = 0; i < registrations.length; i++) {
            if (registrations[i] != null) {
                // The observer is removed first because LiveData refuses to add the same observer
                // under a different lifecycle owner.
                registrations[i].removeObserver(observers[i]);
                registrations[i].observe(owner, observers[i]);
            }
        }
    }

    /** Watches liveData as local field localFieldId (null stops watching); true when it changed. */
    @SuppressWarnings("unchecked")
    public boolean updateRegistration(int localFieldId, LiveData<?> liveData) {
        LiveData<Object> old = (LiveData<Object>) registrations[localFieldId];
        // Registering the same LiveData again changes nothing and reports false.
        if (old == liveData) {
            return false;
        }
        if (old != null) {
            old.removeObserver(observers[localFieldId]);
        }
        registrations[localFieldId] = liveData;
        if (liveData != null) {
            // Each slot's observer is made once and then reused. It reads the slot when it is
            // called, so it always reports the LiveData registered now.
            if (observers[localFieldId] == null) {
                observers[localFieldId] = value -> {
                    if (onFieldChange(localFieldId, 0, registrations[localFieldId])) {
                        requestRebind();
                    }
                };
            }
            // With no owner yet, the LiveData is only recorded and setLifecycleOwner starts
            // observing it later. LiveData hands its current value over once the owner is active,
            // so onFieldChange also runs for values set before registration.
            if (lifecycleOwner != null) {
                ((LiveData<Object>) liveData).observe(lifecycleOwner, observers[localFieldId]);
            }
        }
        return true;
    }
}
