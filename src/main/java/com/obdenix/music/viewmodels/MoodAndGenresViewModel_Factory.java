/*
 * Creates MoodAndGenresViewModel with its no-argument constructor. The factory needs no providers,
 * so create returns one shared instance, while each get still builds a new view model.
 */
package com.obdenix.music.viewmodels;

import dagger.internal.Factory;

public final class MoodAndGenresViewModel_Factory implements Factory<MoodAndGenresViewModel> {
  @Override
  public MoodAndGenresViewModel get() {
    return newInstance();
  }

  public static MoodAndGenresViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MoodAndGenresViewModel newInstance() {
    return new MoodAndGenresViewModel();
  }

  /**
   * The JVM initializes this holder on first access, so INSTANCE is created once.
   */
  private static final class InstanceHolder {
    static final MoodAndGenresViewModel_Factory INSTANCE = new MoodAndGenresViewModel_Factory();
  }
}
