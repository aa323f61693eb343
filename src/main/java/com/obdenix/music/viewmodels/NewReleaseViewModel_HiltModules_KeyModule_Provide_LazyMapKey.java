/*
 * Records the view model's fully qualified class name as a string map key, beside a field whose
 * type is that class.
 */
package com.obdenix.music.viewmodels;

public final class NewReleaseViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.obdenix.music.viewmodels.NewReleaseViewModel";

  @SuppressWarnings("unused")
  static NewReleaseViewModel keepFieldType;
}
