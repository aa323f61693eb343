/*
 * Holds the fully qualified OnlinePodcastViewModel name used as the ViewModel map key, with a
 * field typed as that class.
 */
package com.obdenix.music.viewmodels;

public final class OnlinePodcastViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.obdenix.music.viewmodels.OnlinePodcastViewModel";

  @SuppressWarnings("unused")
  static OnlinePodcastViewModel keepFieldType;
}
