package app.di;

import javax.inject.Provider;

import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl;

/**
 * Keeps no state. FragmentInjector wraps it before handing it out.
 */
public final class ObjectFactory implements Provider {
  // Creates a new instance on every call.
  @Override
  public final Object get() {
    return new RetainedLifecycleImpl();
  }


}
