/*
 * Gives a data-binding fragment a dependency-injection scope. generatedComponent builds a
 * FragmentComponentManager once under componentLock, and getContext and onGetLayoutInflater hand
 * out a context wrapped around that component. Both onAttach overloads build the wrapper through
 * initContextWrapper and then call injectIfNeeded. That method reads the shared view model from
 * the component and writes it into the SettingFragment field, and the injected flag keeps this to
 * one run per instance. getDefaultViewModelProviderFactory routes view model creation through the
 * fragment factory from DefaultViewModelFactories.
 */
package app.text;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import base.BaseFragmentVm;

import com.lorvenor.fragment.SettingFragment;
import com.lorvenor.viewmodel.SharedViewModel;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import base.DataBindingBase;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import app.di.ServiceInjector;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.Preconditions;

import dagger.hilt.internal.GeneratedComponentManager;

import presenter.Presenter;

public abstract class BaseHiltFragment<DB extends DataBindingBase, VM extends Presenter>
		extends BaseFragmentVm<DB, VM>
		implements GeneratedComponentManager<Object> {

	/**
	 * Created lazily by initContextWrapper and then reused; onAttach checks that it points at the
	 * activity being attached.
	 */
	public ContextWrapper contextWrapper;
	/**
	 * Holds the result of FragmentGetContextFix.isFragmentGetContextFixDisabled, read when the
	 * wrapper is built; getContext checks it before returning null.
	 */
	public boolean contextInjected;
	/**
	 * Volatile so that the unlocked null check in generatedComponent sees a fully built manager
	 * without taking the lock.
	 */
	public volatile FragmentComponentManager componentManager;
	public final Object componentLock = new Object();
	public boolean injected = false;

	@Override
	public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {

		LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
		// Cloning the inflater with the wrapped context gives the views this fragment inflates the
		// component context, not the bare host context.
		return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
	}


	public final void initContextWrapper() {

		if (contextWrapper == null) {
			Context superContext = super.getContext();
			contextWrapper = FragmentComponentManager.createContextWrapper(
					superContext,
					this);

			contextInjected =
					FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
		}
	}

	// Injects the shared view model only once.
	public final void injectIfNeeded() {

		if (!injected) {
			injected = true;
			// Assumes this instance is a SettingFragment and the component is a ServiceInjector;
			// any other subclass or component fails these casts with ClassCastException.
			SettingFragmentInjector injector =
					(SettingFragmentInjector) generatedComponent();
			((SettingFragment) this).sharedViewModel =
					(SharedViewModel) ((ServiceInjector) injector).component.sharedViewModelProvider.get();
		}

	}

	@Override
	public final Object generatedComponent() {
		if (componentManager == null) {

			// The second null check inside the lock stops two threads that both saw null from each
			// creating a manager.
			synchronized (componentLock) {

				if (componentManager == null) {
					componentManager = new FragmentComponentManager(this);
				}
			}
		}
		return componentManager.generatedComponent();
	}

	@Override
	public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
		// The super factory is passed in so that view models the component does not provide are
		// still created the default way.
		return DefaultViewModelFactories.getFragmentFactory(
				this,
				super.getDefaultViewModelProviderFactory());
	}

	@Override
	public final Context getContext() {

		// Null is returned only while super.getContext() is null and no fragment context was recorded.
		if (super.getContext() == null &&
				!contextInjected) {
			return null;
		}

		initContextWrapper();
		return contextWrapper;
	}

	@Override
	public final void onAttach(Activity activity) {
		super.onAttach(activity);

		ContextWrapper wrapper = contextWrapper;

		// Fails with this message if a wrapper from an earlier attach belongs to a different
		// activity, that is, when the same instance is attached again elsewhere.
		Preconditions.checkState(
				wrapper == null ||
						FragmentComponentManager.findActivity(wrapper) == activity,
				"onAttach called multiple times with different Context! " +
						"Hilt Fragments should not be retained."
		);

		// The wrapper must exist before injection; both onAttach overloads call this pair, and the injected
		// flag keeps injection to one run.
		initContextWrapper();
		injectIfNeeded();
	}

	@Override
	public final void onAttach(Context host) {
		super.onAttach(host);

		initContextWrapper();
		injectIfNeeded();

	}
}
