/*
 * Creates WrappedViewModel objects, which take no dependencies. create() returns one shared
 * factory, while get() and newInstance() build a new view model on every call.
 */
package com.obdenix.music.ui.screens.wrapped;

import dagger.internal.Factory;

public final class WrappedViewModel_Factory implements Factory<WrappedViewModel> {
  @Override
  public WrappedViewModel get() {
    return newInstance();
  }

  public static WrappedViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static WrappedViewModel newInstance() {
    return new WrappedViewModel();
  }

  private static final class InstanceHolder {
    static final WrappedViewModel_Factory INSTANCE = new WrappedViewModel_Factory();
  }
}
