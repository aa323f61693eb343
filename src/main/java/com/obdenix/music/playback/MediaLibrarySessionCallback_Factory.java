/*
 * Builds a MediaLibrarySessionCallback from a Context, the MusicDatabase and a DownloadUtil, each
 * pulled from its own Dagger provider. create stores the three providers, and get resolves them
 * and passes them to newInstance, which calls the constructor. The DownloadUtil provider can be
 * backed by DownloadUtil_Factory, in which case one get may also build a DownloadUtil.
 * MusicService_MembersInjector receives the result through its own provider.
 */
package com.obdenix.music.playback;

import android.content.Context;

import com.obdenix.music.db.MusicDatabase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class MediaLibrarySessionCallback_Factory implements Factory<MediaLibrarySessionCallback> {
  private final Provider<Context> contextProvider;

  private final Provider<MusicDatabase> databaseProvider;

  private final Provider<DownloadUtil> downloadUtilProvider;

  private MediaLibrarySessionCallback_Factory(Provider<Context> contextProvider,
      Provider<MusicDatabase> databaseProvider, Provider<DownloadUtil> downloadUtilProvider) {
    this.contextProvider = contextProvider;
    this.databaseProvider = databaseProvider;
    this.downloadUtilProvider = downloadUtilProvider;
  }

  @Override
  public MediaLibrarySessionCallback get() {
    // Resolution order is Context, database, then DownloadUtil; an exception from any provider
    // stops the later ones from being asked.
    return newInstance(contextProvider.get(), databaseProvider.get(), downloadUtilProvider.get());
  }

  public static MediaLibrarySessionCallback_Factory create(Provider<Context> contextProvider,
      Provider<MusicDatabase> databaseProvider, Provider<DownloadUtil> downloadUtilProvider) {
    return new MediaLibrarySessionCallback_Factory(contextProvider, databaseProvider, downloadUtilProvider);
  }

  public static MediaLibrarySessionCallback newInstance(Context context, MusicDatabase database,
      DownloadUtil downloadUtil) {
    return new MediaLibrarySessionCallback(context, database, downloadUtil);
  }
}
