/*
 * Key string for the boolean flag map, identical to the one the binds module's key class holds for
 * OnlinePodcastViewModel.
 */
package com.obdenix.music.viewmodels;

public final class OnlinePodcastViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.obdenix.music.viewmodels.OnlinePodcastViewModel";

  @SuppressWarnings("unused")
  static OnlinePodcastViewModel keepFieldType;
}
