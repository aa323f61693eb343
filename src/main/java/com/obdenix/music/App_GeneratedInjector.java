/*
 * Hilt_App casts the singleton component to this interface to inject App.
 */
package com.obdenix.music;

public interface App_GeneratedInjector {
  /**
   * Sets App's fields from the singleton component, before Application.onCreate runs its body.
   */
  void injectApp(App app);
}
