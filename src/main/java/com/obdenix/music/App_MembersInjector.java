/*
 * Injects App's single field: injectMembers asks the provider once per call and writes the result
 * into applicationScope.
 */
package com.obdenix.music;

import dagger.MembersInjector;
import dagger.internal.Provider;
import kotlinx.coroutines.CoroutineScope;

public final class App_MembersInjector implements MembersInjector<App> {
  /**
   * Holds a provider rather than an instance, so the scope is resolved when injection runs, not
   * when this injector is built.
   */
  private final Provider<CoroutineScope> applicationScopeProvider;

  private App_MembersInjector(Provider<CoroutineScope> applicationScopeProvider) {
    this.applicationScopeProvider = applicationScopeProvider;
  }

  @Override
  public void injectMembers(App instance) {
    injectApplicationScope(instance, applicationScopeProvider.get());
  }

  /**
   * This is the only way to obtain an injector, since the constructor is private.
   */
  public static MembersInjector<App> create(Provider<CoroutineScope> applicationScopeProvider) {
    return new App_MembersInjector(applicationScopeProvider);
  }

  /**
   * The field is written directly, so applicationScope in App must not be private.
   */
  public static void injectApplicationScope(App instance, CoroutineScope applicationScope) {
    instance.applicationScope = applicationScope;
  }
}
