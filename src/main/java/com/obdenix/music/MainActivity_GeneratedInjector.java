/*
 * Hilt_MainActivity casts the activity component to this interface to inject itself.
 */
package com.obdenix.music;

public interface MainActivity_GeneratedInjector {
  /**
   * Sets MainActivity's fields once its context is available, before onCreate.
   */
  void injectMainActivity(MainActivity mainActivity);
}
