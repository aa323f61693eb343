/*
 * Builds AccountViewModel from a Context and a MusicDatabase. get() pulls both values from the
 * stored providers, and newInstance() passes them to the constructor. Callers obtain the factory
 * through create(), because the constructor is private.
 */
package com.obdenix.music.viewmodels;

import android.content.Context;

import com.obdenix.music.db.MusicDatabase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AccountViewModel_Factory implements Factory<AccountViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<MusicDatabase> databaseProvider;

  private AccountViewModel_Factory(Provider<Context> contextProvider,
      Provider<MusicDatabase> databaseProvider) {
    this.contextProvider = contextProvider;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public AccountViewModel get() {
    // The context provider is asked before the database provider, matching the constructor's
    // parameter order. A new view model is produced on every call.
    return newInstance(contextProvider.get(), databaseProvider.get());
  }

  public static AccountViewModel_Factory create(Provider<Context> contextProvider,
      Provider<MusicDatabase> databaseProvider) {
    return new AccountViewModel_Factory(contextProvider, databaseProvider);
  }

  public static AccountViewModel newInstance(Context context, MusicDatabase database) {
    return new AccountViewModel(context, database);
  }
}
