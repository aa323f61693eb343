/*
 * Supplies WrappedManager by resolving a DatabaseDao and a Context and passing them to
 * WrappedModule.provideWrappedManager, which builds a new manager; checkNotNullFromProvides
 * rejects null. The DAO provider reaches back through the AppModule DAO and InternalDatabase
 * bindings.
 */
package com.obdenix.music.di;

import android.content.Context;
import com.obdenix.music.db.DatabaseDao;
import com.obdenix.music.ui.screens.wrapped.WrappedManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class WrappedModule_ProvideWrappedManagerFactory implements Factory<WrappedManager> {
  private final Provider<DatabaseDao> daoProvider;

  private final Provider<Context> contextProvider;

  private WrappedModule_ProvideWrappedManagerFactory(Provider<DatabaseDao> daoProvider, Provider<Context> contextProvider) {
    this.daoProvider = daoProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public WrappedManager get() {
    // The DAO is resolved before the context, in the module method's parameter order; no manager
    // is kept here, so each get() builds one.
    return provideWrappedManager(daoProvider.get(), contextProvider.get());
  }

  public static WrappedModule_ProvideWrappedManagerFactory create(Provider<DatabaseDao> daoProvider, Provider<Context> contextProvider) {
    return new WrappedModule_ProvideWrappedManagerFactory(daoProvider, contextProvider);
  }

  public static WrappedManager provideWrappedManager(DatabaseDao dao, Context context) {
    return Preconditions.checkNotNullFromProvides(WrappedModule.INSTANCE.provideWrappedManager(dao, context));
  }
}
