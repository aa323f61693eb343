/*
 * Supplies EqualizerService objects to Dagger: get and newInstance each build a fresh one with the
 * no-argument constructor, while create returns one shared factory.
 */
package com.obdenix.music.eq;

import dagger.internal.Factory;

public final class EqualizerService_Factory implements Factory<EqualizerService> {
  @Override
  public EqualizerService get() {
    return newInstance();
  }

  public static EqualizerService_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static EqualizerService newInstance() {
    return new EqualizerService();
  }

  /**
   * The holder defers building the shared factory until create first reads INSTANCE, and the JVM
   * initializes the class only once.
   */
  private static final class InstanceHolder {
    static final EqualizerService_Factory INSTANCE = new EqualizerService_Factory();
  }
}
