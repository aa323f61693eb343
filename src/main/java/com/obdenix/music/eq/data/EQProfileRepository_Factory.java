/*
 * Builds an EQProfileRepository from a Context obtained through a Dagger provider. create wraps
 * that provider, and each get call asks it for a Context before passing it to newInstance, which
 * runs the constructor. Whether separate repositories share one Context depends entirely on the
 * provider handed in.
 */
package com.obdenix.music.eq.data;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class EQProfileRepository_Factory implements Factory<EQProfileRepository> {
  private final Provider<Context> contextProvider;

  private EQProfileRepository_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public EQProfileRepository get() {
    // A new repository is made on every call; nothing here caches the result.
    return newInstance(contextProvider.get());
  }

  public static EQProfileRepository_Factory create(Provider<Context> contextProvider) {
    return new EQProfileRepository_Factory(contextProvider);
  }

  public static EQProfileRepository newInstance(Context context) {
    return new EQProfileRepository(context);
  }
}
