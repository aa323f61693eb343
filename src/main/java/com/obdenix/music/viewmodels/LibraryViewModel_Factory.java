/*
 * Builds LibraryViewModel, which takes no dependencies, so a single shared factory serves every
 * request and each get call returns a new view model.
 */
package com.obdenix.music.viewmodels;

import dagger.internal.Factory;

public final class LibraryViewModel_Factory implements Factory<LibraryViewModel> {
  @Override
  public LibraryViewModel get() {
    return newInstance();
  }

  public static LibraryViewModel_Factory create() {
    // The holder class initializes on first access, which creates the one instance.
    return InstanceHolder.INSTANCE;
  }

  public static LibraryViewModel newInstance() {
    return new LibraryViewModel();
  }

  private static final class InstanceHolder {
    static final LibraryViewModel_Factory INSTANCE = new LibraryViewModel_Factory();
  }
}
