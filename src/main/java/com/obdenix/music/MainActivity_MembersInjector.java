/*
 * Injects MainActivity's four fields from providers held by the activity component. injectMembers
 * asks each provider once per call and writes each result through its static inject method. Those
 * methods can also be called one at a time.
 */
package com.obdenix.music;

import com.obdenix.music.db.MusicDatabase;
import com.obdenix.music.listentogether.ListenTogetherManager;
import com.obdenix.music.playback.DownloadUtil;
import com.obdenix.music.utils.SyncUtils;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  /**
   * Each provider is resolved at injection time, so the binding's scope decides whether the
   * activity gets a shared instance or a fresh one.
   */
  private final Provider<MusicDatabase> databaseProvider;

  private final Provider<DownloadUtil> downloadUtilProvider;

  private final Provider<SyncUtils> syncUtilsProvider;

  private final Provider<ListenTogetherManager> listenTogetherManagerProvider;

  private MainActivity_MembersInjector(Provider<MusicDatabase> databaseProvider,
      Provider<DownloadUtil> downloadUtilProvider, Provider<SyncUtils> syncUtilsProvider,
      Provider<ListenTogetherManager> listenTogetherManagerProvider) {
    this.databaseProvider = databaseProvider;
    this.downloadUtilProvider = downloadUtilProvider;
    this.syncUtilsProvider = syncUtilsProvider;
    this.listenTogetherManagerProvider = listenTogetherManagerProvider;
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // Fields are set one after another. If a get() throws, the fields after it stay unset, and
    // touching them then throws UninitializedPropertyAccessException.
    injectDatabase(instance, databaseProvider.get());
    injectDownloadUtil(instance, downloadUtilProvider.get());
    injectSyncUtils(instance, syncUtilsProvider.get());
    injectListenTogetherManager(instance, listenTogetherManagerProvider.get());
  }

  /**
   * This is the only way to obtain an injector, since the constructor is private.
   */
  public static MembersInjector<MainActivity> create(Provider<MusicDatabase> databaseProvider,
      Provider<DownloadUtil> downloadUtilProvider, Provider<SyncUtils> syncUtilsProvider,
      Provider<ListenTogetherManager> listenTogetherManagerProvider) {
    return new MainActivity_MembersInjector(databaseProvider, downloadUtilProvider, syncUtilsProvider, listenTogetherManagerProvider);
  }

  /**
   * Each inject method writes its field directly, so these MainActivity fields must not be
   * private.
   */
  public static void injectDatabase(MainActivity instance, MusicDatabase database) {
    instance.database = database;
  }

  public static void injectDownloadUtil(MainActivity instance, DownloadUtil downloadUtil) {
    instance.downloadUtil = downloadUtil;
  }

  public static void injectSyncUtils(MainActivity instance, SyncUtils syncUtils) {
    instance.syncUtils = syncUtils;
  }

  public static void injectListenTogetherManager(MainActivity instance,
      ListenTogetherManager listenTogetherManager) {
    instance.listenTogetherManager = listenTogetherManager;
  }
}
