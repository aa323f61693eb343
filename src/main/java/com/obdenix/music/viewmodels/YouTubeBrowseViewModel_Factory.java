/*
 * Builds YouTubeBrowseViewModel instances for Dagger: create stores the two providers, and each
 * get call pulls a Context and a SavedStateHandle from them and passes both to newInstance, which
 * calls the constructor.
 */
package com.obdenix.music.viewmodels;

import android.content.Context;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class YouTubeBrowseViewModel_Factory implements Factory<YouTubeBrowseViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private YouTubeBrowseViewModel_Factory(Provider<Context> contextProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.contextProvider = contextProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public YouTubeBrowseViewModel get() {
    // Providers are read on every get rather than cached in the factory, so dependencies are
    // resolved only when a ViewModel is actually requested.
    return newInstance(contextProvider.get(), savedStateHandleProvider.get());
  }

  public static YouTubeBrowseViewModel_Factory create(Provider<Context> contextProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new YouTubeBrowseViewModel_Factory(contextProvider, savedStateHandleProvider);
  }

  public static YouTubeBrowseViewModel newInstance(Context context,
      SavedStateHandle savedStateHandle) {
    return new YouTubeBrowseViewModel(context, savedStateHandle);
  }
}
