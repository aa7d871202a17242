package app.di;

/**
 * Keeps no state. FragmentInjector wraps it before handing it out.
 */
public final class ObjectFactory implements x2.a_2 {
  // Creates a new instance on every call.
  @Override
  public final Object get() {
    return new s2.g_2();
  }


}
