/*
 * Base for the calculator fragment that wires it into Hilt dependency injection. At attach it
 * creates a component-aware ContextWrapper once and then injects the shared view model once from
 * the generated component, which is built lazily under a lock. The wrapped context is what
 * getContext returns and what the layout inflater is cloned with, so lookups through either
 * resolve against this fragment's component.
 */
package app.text;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.lorvenor.fragment.CalculatorFragment;
import com.lorvenor.viewmodel.SharedViewModel;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import app.di.ServiceInjector;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import base.DataBindingBase;

import presenter.Presenter;

import dagger.hilt.internal.GeneratedComponentManager;

import base.BaseFragmentVm;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.Preconditions;

public abstract class HiltCalculatorBaseFragment<DB extends DataBindingBase, VM extends Presenter> extends BaseFragmentVm<DB, VM> implements GeneratedComponentManager<Object> {
    public ContextWrapper componentContext;
    /**
     * Read from the framework flag when the wrapper is first built. When true, getContext still
     * returns the wrapper after super.getContext() has become null.
     */
    public boolean contextInjected;
    /**
     * volatile so the double-checked creation in generatedComponent hands other threads a fully
     * built manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public final void initComponentContext() {
        // Runs only on the first call, which ties the wrapper to the first host context seen.
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final void injectOnce() {
        if (this.injected) {
            return;
        }
        // Marked before injecting, so a second attach returns early even if the provider call
        // below fails.
        this.injected = true;
        // The cast of this to CalculatorFragment means only that subclass can extend this base.
        // The shared view model comes from the component's provider.
        CalculatorFragmentInjector injector = (CalculatorFragmentInjector) generatedComponent();
        ((CalculatorFragment) this).sharedViewModel = (SharedViewModel) ((ServiceInjector) injector).component.sharedViewModelProvider.get();
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the outer read avoids the lock once the manager exists, and the
        // inner read keeps two threads from building two managers.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Context getContext() {
        // null is returned only when there is no host context and the flag is false.
        if (super.getContext() != null || this.contextInjected) {
            initComponentContext();
            return this.componentContext;
        }
        return null;
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = this.componentContext;
        // Fails when a re-attach targets a different activity than the one the existing wrapper
        // belongs to.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentContext();
        injectOnce();
    }

    @Override
    public final void onAttach(Context hostContext) {
        super.onAttach(hostContext);
        // Same order as the other overload: wrapper first, then injection, each a no-op after its
        // first run.
        initComponentContext();
        injectOnce();
    }
}
