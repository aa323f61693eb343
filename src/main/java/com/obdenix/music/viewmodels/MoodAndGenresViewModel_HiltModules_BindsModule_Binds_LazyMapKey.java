/*
 * Holds the MoodAndGenresViewModel class name as a map-key string and a field of that type.
 */
package com.obdenix.music.viewmodels;

public final class MoodAndGenresViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.obdenix.music.viewmodels.MoodAndGenresViewModel";

  static MoodAndGenresViewModel keepFieldType;
}
