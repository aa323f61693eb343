/*
 * Declares one method that takes an already-created MusicService and fills in its injected
 * members.
 */
package com.obdenix.music.playback;

public interface MusicService_GeneratedInjector {
  void injectMusicService(MusicService musicService);
}
