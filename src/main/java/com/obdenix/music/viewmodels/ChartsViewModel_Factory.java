/*
 * Builds ChartsViewModel objects for Dagger with no dependencies, so create() reuses one shared
 * factory while get() and newInstance() each construct a new view model.
 */
package com.obdenix.music.viewmodels;

import dagger.internal.Factory;

public final class ChartsViewModel_Factory implements Factory<ChartsViewModel> {
  @Override
  public ChartsViewModel get() {
    return newInstance();
  }

  public static ChartsViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ChartsViewModel newInstance() {
    return new ChartsViewModel();
  }

  private static final class InstanceHolder {
    static final ChartsViewModel_Factory INSTANCE = new ChartsViewModel_Factory();
  }
}
