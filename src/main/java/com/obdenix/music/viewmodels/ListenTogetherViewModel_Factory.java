/*
 * Builds ListenTogetherViewModel instances for injection from one provider of the manager. The
 * container calls create once, then get for each request, and newInstance wraps the constructor
 * for direct use.
 */
package com.obdenix.music.viewmodels;

import com.obdenix.music.listentogether.ListenTogetherManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ListenTogetherViewModel_Factory implements Factory<ListenTogetherViewModel> {
  private final Provider<ListenTogetherManager> managerProvider;

  private ListenTogetherViewModel_Factory(Provider<ListenTogetherManager> managerProvider) {
    this.managerProvider = managerProvider;
  }

  @Override
  public ListenTogetherViewModel get() {
    // Asks the provider on every call and returns a new view model each time; whether the manager
    // is shared depends on that provider.
    return newInstance(managerProvider.get());
  }

  public static ListenTogetherViewModel_Factory create(
      Provider<ListenTogetherManager> managerProvider) {
    return new ListenTogetherViewModel_Factory(managerProvider);
  }

  public static ListenTogetherViewModel newInstance(ListenTogetherManager manager) {
    return new ListenTogetherViewModel(manager);
  }
}
