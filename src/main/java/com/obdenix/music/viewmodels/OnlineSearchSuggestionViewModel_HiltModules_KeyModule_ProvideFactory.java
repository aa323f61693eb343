/*
 * Supplies the search suggestion key flag, which is true, as a boxed Boolean. create returns the
 * factory as one shared object.
 */
package com.obdenix.music.viewmodels;

import dagger.internal.Factory;

public final class OnlineSearchSuggestionViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static OnlineSearchSuggestionViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return OnlineSearchSuggestionViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Class initialisation builds INSTANCE once, on the first create call.
   */
  private static final class InstanceHolder {
    static final OnlineSearchSuggestionViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new OnlineSearchSuggestionViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
