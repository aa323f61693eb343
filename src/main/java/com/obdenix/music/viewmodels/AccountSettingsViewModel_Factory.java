/*
 * Builds AccountSettingsViewModel from the SyncUtils returned by the stored provider. create()
 * wraps the provider, and newInstance() calls the constructor directly.
 */
package com.obdenix.music.viewmodels;

import com.obdenix.music.utils.SyncUtils;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AccountSettingsViewModel_Factory implements Factory<AccountSettingsViewModel> {
  private final Provider<SyncUtils> syncUtilsProvider;

  private AccountSettingsViewModel_Factory(Provider<SyncUtils> syncUtilsProvider) {
    this.syncUtilsProvider = syncUtilsProvider;
  }

  @Override
  public AccountSettingsViewModel get() {
    // The provider is queried on every call, so each view model receives whatever SyncUtils the
    // provider returns at that moment.
    return newInstance(syncUtilsProvider.get());
  }

  public static AccountSettingsViewModel_Factory create(Provider<SyncUtils> syncUtilsProvider) {
    return new AccountSettingsViewModel_Factory(syncUtilsProvider);
  }

  public static AccountSettingsViewModel newInstance(SyncUtils syncUtils) {
    return new AccountSettingsViewModel(syncUtils);
  }
}
