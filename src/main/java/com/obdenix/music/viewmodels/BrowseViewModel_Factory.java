/*
 * Builds BrowseViewModel instances for Dagger from one SavedStateHandle provider. create() wraps
 * the provider in a factory, and get() passes the provider's current value to newInstance(), which
 * calls the constructor.
 */
package com.obdenix.music.viewmodels;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class BrowseViewModel_Factory implements Factory<BrowseViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private BrowseViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public BrowseViewModel get() {
    // Queries the provider on each call, so repeated get() calls return separate BrowseViewModel
    // objects.
    return newInstance(savedStateHandleProvider.get());
  }

  public static BrowseViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new BrowseViewModel_Factory(savedStateHandleProvider);
  }

  public static BrowseViewModel newInstance(SavedStateHandle savedStateHandle) {
    return new BrowseViewModel(savedStateHandle);
  }
}
