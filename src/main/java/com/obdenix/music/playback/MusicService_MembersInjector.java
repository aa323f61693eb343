/*
 * Populates ten fields of an existing MusicService from Dagger providers: the database, lyrics,
 * sync, session callback, equalizer, EQ profiles, widget manager, listen-together manager and two
 * caches. create stores the providers, and injectMembers calls each one and assigns the result
 * through a matching static inject method. Since the service is built outside Dagger, its fields
 * are unset until injectMembers runs, and the static setters can also be called on their own to
 * set a single field.
 */
package com.obdenix.music.playback;

import androidx.media3.datasource.cache.SimpleCache;

import com.obdenix.music.db.MusicDatabase;
import com.obdenix.music.eq.EqualizerService;
import com.obdenix.music.eq.data.EQProfileRepository;
import com.obdenix.music.listentogether.ListenTogetherManager;
import com.obdenix.music.lyrics.LyricsHelper;
import com.obdenix.music.utils.SyncUtils;
import com.obdenix.music.widget.ObdenixWidgetManager;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class MusicService_MembersInjector implements MembersInjector<MusicService> {
  /**
   * Each provider is asked for a value only inside injectMembers, never at construction, so
   * building this injector creates none of the dependencies.
   */
  private final Provider<MusicDatabase> databaseProvider;

  private final Provider<LyricsHelper> lyricsHelperProvider;

  private final Provider<SyncUtils> syncUtilsProvider;

  private final Provider<MediaLibrarySessionCallback> mediaLibrarySessionCallbackProvider;

  private final Provider<EqualizerService> equalizerServiceProvider;

  private final Provider<EQProfileRepository> eqProfileRepositoryProvider;

  private final Provider<ObdenixWidgetManager> widgetManagerProvider;

  private final Provider<ListenTogetherManager> listenTogetherManagerProvider;

  /**
   * Player cache and download cache share the type Provider<SimpleCache>; only their order in the
   * constructor and in create keeps them apart, and a swap would still compile.
   */
  private final Provider<SimpleCache> playerCacheProvider;

  private final Provider<SimpleCache> downloadCacheProvider;

  private MusicService_MembersInjector(Provider<MusicDatabase> databaseProvider,
      Provider<LyricsHelper> lyricsHelperProvider, Provider<SyncUtils> syncUtilsProvider,
      Provider<MediaLibrarySessionCallback> mediaLibrarySessionCallbackProvider,
      Provider<EqualizerService> equalizerServiceProvider,
      Provider<EQProfileRepository> eqProfileRepositoryProvider,
      Provider<ObdenixWidgetManager> widgetManagerProvider,
      Provider<ListenTogetherManager> listenTogetherManagerProvider,
      Provider<SimpleCache> playerCacheProvider, Provider<SimpleCache> downloadCacheProvider) {
    this.databaseProvider = databaseProvider;
    this.lyricsHelperProvider = lyricsHelperProvider;
    this.syncUtilsProvider = syncUtilsProvider;
    this.mediaLibrarySessionCallbackProvider = mediaLibrarySessionCallbackProvider;
    this.equalizerServiceProvider = equalizerServiceProvider;
    this.eqProfileRepositoryProvider = eqProfileRepositoryProvider;
    this.widgetManagerProvider = widgetManagerProvider;
    this.listenTogetherManagerProvider = listenTogetherManagerProvider;
    this.playerCacheProvider = playerCacheProvider;
    this.downloadCacheProvider = downloadCacheProvider;
  }

  @Override
  public void injectMembers(MusicService instance) {
    // Fields are set in declaration order, one provider call each; if a provider throws partway,
    // the earlier fields stay assigned and the later ones stay unset.
    injectDatabase(instance, databaseProvider.get());
    injectLyricsHelper(instance, lyricsHelperProvider.get());
    injectSyncUtils(instance, syncUtilsProvider.get());
    // The callback provider may itself build a DownloadUtil and read the database provider, so
    // this single call can create several objects.
    injectMediaLibrarySessionCallback(instance, mediaLibrarySessionCallbackProvider.get());
    injectEqualizerService(instance, equalizerServiceProvider.get());
    injectEqProfileRepository(instance, eqProfileRepositoryProvider.get());
    injectWidgetManager(instance, widgetManagerProvider.get());
    injectListenTogetherManager(instance, listenTogetherManagerProvider.get());
    // Player cache is assigned before download cache, matching the order of the last two create
    // parameters.
    injectPlayerCache(instance, playerCacheProvider.get());
    injectDownloadCache(instance, downloadCacheProvider.get());
  }

  public static MembersInjector<MusicService> create(Provider<MusicDatabase> databaseProvider,
      Provider<LyricsHelper> lyricsHelperProvider, Provider<SyncUtils> syncUtilsProvider,
      Provider<MediaLibrarySessionCallback> mediaLibrarySessionCallbackProvider,
      Provider<EqualizerService> equalizerServiceProvider,
      Provider<EQProfileRepository> eqProfileRepositoryProvider,
      Provider<ObdenixWidgetManager> widgetManagerProvider,
      Provider<ListenTogetherManager> listenTogetherManagerProvider,
      Provider<SimpleCache> playerCacheProvider, Provider<SimpleCache> downloadCacheProvider) {
    // Forwards the ten providers unchanged; a mismatch between this order and the constructor's
    // would only be caught when types differ, which the two SimpleCache providers do not.
    return new MusicService_MembersInjector(databaseProvider, lyricsHelperProvider, syncUtilsProvider, mediaLibrarySessionCallbackProvider, equalizerServiceProvider, eqProfileRepositoryProvider, widgetManagerProvider, listenTogetherManagerProvider, playerCacheProvider, downloadCacheProvider);
  }

  /**
   * Each static setter writes its MusicService field directly, so those fields must stay visible
   * to this package; marking one private breaks compilation here.
   */
  public static void injectDatabase(MusicService instance, MusicDatabase database) {
    instance.database = database;
  }

  public static void injectLyricsHelper(MusicService instance, LyricsHelper lyricsHelper) {
    instance.lyricsHelper = lyricsHelper;
  }

  public static void injectSyncUtils(MusicService instance, SyncUtils syncUtils) {
    instance.syncUtils = syncUtils;
  }

  public static void injectMediaLibrarySessionCallback(MusicService instance,
      MediaLibrarySessionCallback mediaLibrarySessionCallback) {
    // The callback is stored as given; this class does not link it to the database or DownloadUtil
    // already on the service.
    instance.mediaLibrarySessionCallback = mediaLibrarySessionCallback;
  }

  public static void injectEqualizerService(MusicService instance,
      EqualizerService equalizerService) {
    instance.equalizerService = equalizerService;
  }

  public static void injectEqProfileRepository(MusicService instance,
      EQProfileRepository eqProfileRepository) {
    // The repository is assigned after the equalizer service, though neither setter reads the
    // other field.
    instance.eqProfileRepository = eqProfileRepository;
  }

  public static void injectWidgetManager(MusicService instance, ObdenixWidgetManager widgetManager) {
    instance.widgetManager = widgetManager;
  }

  public static void injectListenTogetherManager(MusicService instance,
      ListenTogetherManager listenTogetherManager) {
    // The manager comes from ListenTogetherManager_Factory-style construction, which needs a
    // client and Context of its own.
    instance.listenTogetherManager = listenTogetherManager;
  }

  public static void injectPlayerCache(MusicService instance, SimpleCache playerCache) {
    instance.playerCache = playerCache;
  }

  public static void injectDownloadCache(MusicService instance, SimpleCache downloadCache) {
    // Last assignment in injectMembers; once it returns, all ten fields hold provider values.
    instance.downloadCache = downloadCache;
  }
}
