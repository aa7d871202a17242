package app.text;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.g0_2;

import base.BaseFragmentVm;

import com.lorvenor.fragment.SettingFragment;
import com.lorvenor.viewmodel.SharedViewModel;

import logging.Logger;

import base.DataBindingBase;

import di.ComponentManager;
import di.InjectContextWrapper;

import graph.FragmentComponent;

import guard.Preconditions;

import inject.ComponentHolder;

import presenter.Presenter;

import ui.Host;

/**
 * Base fragment that hands out a wrapped context and inflater, builds its component lazily and
 * injects the shared view model.
 */
public abstract class BaseHiltFragment<DB extends DataBindingBase, VM extends Presenter>
		extends BaseFragmentVm<DB, VM>
		implements ComponentHolder {

	public InjectContextWrapper contextWrapper;
	public boolean contextInjected;
	public volatile ComponentManager componentManager;
	public final Object componentLock = new Object();
	public boolean injected = false;

	@Override
	public final LayoutInflater B(Bundle savedInstanceState) {

		LayoutInflater li = super.B(savedInstanceState);
		// The inflater is cloned onto a wrapper holding this fragment, so views it inflates see
		// the wrapper instead of the plain inflater context.
		return li.cloneInContext(new InjectContextWrapper(li, this));
	}


	public final void initContextWrapper() {

		if (contextWrapper == null) {
			Context superContext = super.j();
			contextWrapper = new InjectContextWrapper(
					superContext,
					this);

			// Both fields are set once, when the wrapper is first built; later calls leave them
			// unchanged.
			contextInjected =
					Preconditions.hasFragmentContext(super.j());
		}
	}

	// Injects the shared view model only once.
	public final void injectIfNeeded() {

		// The flag is set before the lookup, so a lookup that throws is not retried on a later
		// attach.
		if (!injected) {
			injected = true;
			ActivityComponent holder =
					(ActivityComponent) generatedComponent();
			((SettingFragment) this).sharedViewModel =
					(SharedViewModel) ((FragmentComponent) holder).appComponent.sharedViewModelProvider.get();
		}

	}

	@Override
	public final Object generatedComponent() {
		// Double-checked locking: the field is volatile so a thread that sees it non-null sees a
		// fully built manager, and the lock ensures only one manager is ever created.
		if (componentManager == null) {

			synchronized (componentLock) {

				if (componentManager == null) {
					componentManager = new ComponentManager(this);
				}
			}
		}
		return componentManager.generatedComponent();
	}

	@Override
	public final g0_2 g() {
		return Logger.createFragmentFactory(
				this,
				super.g());
	}

	@Override
	public final Context j() {

		// Null is returned only while super.j() is null and no fragment context was recorded.
		if (super.j() == null &&
				!contextInjected) {
			return null;
		}

		initContextWrapper();
		return contextWrapper;
	}

	@Override
	public final void u(Activity activity) {
		K = true;

		InjectContextWrapper wrapper = contextWrapper;

		// A wrapper left from an earlier attach must belong to the same activity; a different
		// activity fails the check.
		Preconditions.checkArgument(
				wrapper == null ||
						ComponentManager.unwrapActivity(wrapper) == activity,
				"onAttach called multiple times with different Context! " +
						"Hilt Fragments should not be retained."
		);

		// The wrapper must exist before injection; both u and v call this pair, and the injected
		// flag keeps injection to one run.
		initContextWrapper();
		injectIfNeeded();
	}

	@Override
	public final void v(Host host) {
		super.v(host);

		initContextWrapper();
		injectIfNeeded();

	}
}
