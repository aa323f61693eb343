/*
 * Gives MusicService its dependencies by asking a lazily created ServiceComponentManager for the
 * service's component and passing the service to that component's injector. The manager is created
 * once per service instance, and injection happens at most once per instance.
 */
package com.obdenix.music.playback;

import androidx.annotation.CallSuper;
import androidx.media3.session.MediaLibraryService;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * MusicService's base: injects the service from the service component before MediaLibraryService.onCreate runs.
 */
public abstract class Hilt_MusicService extends MediaLibraryService implements GeneratedComponentManagerHolder {
  /**
   * volatile, so the unlocked first check in componentManager sees a fully built manager.
   */
  private volatile ServiceComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Set before injecting, so a repeat call to inject does nothing.
   */
  private boolean injected = false;

  @CallSuper
  @Override
  public void onCreate() {
    inject();
    super.onCreate();
  }

  @Override
  public final ServiceComponentManager componentManager() {
    // Double-checked locking: the lock is taken only until a manager exists, and the inner check
    // keeps two threads from each creating one.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = new ServiceComponentManager(this);
        }
      }
    }
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return this.componentManager().generatedComponent();
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      ((MusicService_GeneratedInjector) this.generatedComponent()).injectMusicService(UnsafeCasts.<MusicService>unsafeCast(this));
    }
  }
}
