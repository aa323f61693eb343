/*
 * Declares one method that takes an already-created ExoDownloadService and fills in its injected
 * members.
 */
package com.obdenix.music.playback;

public interface ExoDownloadService_GeneratedInjector {
  void injectExoDownloadService(ExoDownloadService exoDownloadService);
}
