/*
 * Gives ExoDownloadService its dependencies by asking a lazily created ServiceComponentManager for
 * the service's component and passing the service to that component's injector. The manager is
 * created once per service instance, and injection runs at most once per instance.
 */
package com.obdenix.music.playback;

import androidx.annotation.CallSuper;
import androidx.media3.exoplayer.offline.DownloadService;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * ExoDownloadService's base: injects the service from the service component before DownloadService.onCreate runs.
 */
public abstract class Hilt_ExoDownloadService extends DownloadService implements GeneratedComponentManagerHolder {
  /**
   * volatile, so the unlocked first check in componentManager sees a fully built manager.
   */
  private volatile ServiceComponentManager componentManager;

  /**
   * Lock used only while creating the component manager.
   */
  private final Object componentManagerLock = new Object();

  /**
   * Set before injecting, so a repeat call to inject does nothing.
   */
  private boolean injected = false;

  /**
   * Package-private, so only classes in this package can extend it; every argument goes unchanged
   * to DownloadService.
   */
  Hilt_ExoDownloadService(int foregroundNotificationId, long foregroundNotificationUpdateInterval,
      String channelId, int channelNameResourceId, int channelDescriptionResourceId) {
    super(foregroundNotificationId, foregroundNotificationUpdateInterval, channelId, channelNameResourceId, channelDescriptionResourceId);
  }

  @CallSuper
  @Override
  public void onCreate() {
    inject();
    super.onCreate();
  }

  @Override
  public final ServiceComponentManager componentManager() {
    // Double-checked locking: the lock is taken only while no manager exists yet, and the second
    // check stops two threads from each creating one.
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

  /**
   * Runs before super.onCreate, so injected fields are set before the service's own setup can use
   * them.
   */
  protected void inject() {
    if (!injected) {
      injected = true;
      ((ExoDownloadService_GeneratedInjector) this.generatedComponent()).injectExoDownloadService(UnsafeCasts.<ExoDownloadService>unsafeCast(this));
    }
  }
}
