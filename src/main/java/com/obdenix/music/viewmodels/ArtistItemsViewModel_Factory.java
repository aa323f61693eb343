/*
 * Builds ArtistItemsViewModel from a Context and a SavedStateHandle. get() takes both from the
 * stored providers and passes them to newInstance(), which calls the constructor directly. Callers
 * obtain the factory only through create().
 */
package com.obdenix.music.viewmodels;

import android.content.Context;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ArtistItemsViewModel_Factory implements Factory<ArtistItemsViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private ArtistItemsViewModel_Factory(Provider<Context> contextProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.contextProvider = contextProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public ArtistItemsViewModel get() {
    // The context provider is asked before the handle provider, matching the constructor's
    // parameter order. Each call returns a new view model.
    return newInstance(contextProvider.get(), savedStateHandleProvider.get());
  }

  public static ArtistItemsViewModel_Factory create(Provider<Context> contextProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new ArtistItemsViewModel_Factory(contextProvider, savedStateHandleProvider);
  }

  public static ArtistItemsViewModel newInstance(Context context, SavedStateHandle savedStateHandle) {
    return new ArtistItemsViewModel(context, savedStateHandle);
  }
}
