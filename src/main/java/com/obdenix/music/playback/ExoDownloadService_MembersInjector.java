/*
 * Fills the downloadUtil field of an existing ExoDownloadService. create stores a DownloadUtil
 * provider, and injectMembers asks it for a value and writes it through injectDownloadUtil. The
 * service is built elsewhere, so the field stays unset until injectMembers runs.
 */
package com.obdenix.music.playback;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class ExoDownloadService_MembersInjector implements MembersInjector<ExoDownloadService> {
  private final Provider<DownloadUtil> downloadUtilProvider;

  private ExoDownloadService_MembersInjector(Provider<DownloadUtil> downloadUtilProvider) {
    this.downloadUtilProvider = downloadUtilProvider;
  }

  @Override
  public void injectMembers(ExoDownloadService instance) {
    injectDownloadUtil(instance, downloadUtilProvider.get());
  }

  public static MembersInjector<ExoDownloadService> create(
      Provider<DownloadUtil> downloadUtilProvider) {
    return new ExoDownloadService_MembersInjector(downloadUtilProvider);
  }

  /**
   * Assigns the field directly, so ExoDownloadService must keep downloadUtil visible to this
   * package; a private field would not compile here.
   */
  public static void injectDownloadUtil(ExoDownloadService instance, DownloadUtil downloadUtil) {
    instance.downloadUtil = downloadUtil;
  }
}
