/*
 * Assembles the app's object graph from a tree of component classes. The root is a singleton
 * component built through Builder from an ApplicationContextModule, and it holds one lazily
 * created instance of each shared service: the databases, both media caches, the download and sync
 * helpers, the listen-together objects, the equalizer pieces and the widget manager. Child
 * components hang off it in a fixed tree. The retained-activity component leads to the activity
 * component, then to fragment and view components, and also to view-model components; service
 * components sit directly under the root. Each builder passes every ancestor reference down.
 * Objects are made by SwitchingProvider classes that turn an integer id into one construction
 * expression, so every provider field must carry the id of the case that builds its type. The
 * application, MainActivity and two services get their members through inject methods, while view
 * models are reached through maps of providers keyed by class-name strings.
 */
package com.obdenix.music;

import android.app.Activity;
import android.app.Service;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import androidx.media3.database.DatabaseProvider;
import androidx.media3.datasource.cache.SimpleCache;

import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;
import com.obdenix.music.db.DatabaseDao;
import com.obdenix.music.db.InternalDatabase;
import com.obdenix.music.db.MusicDatabase;
import com.obdenix.music.di.AppModule_ProvideApplicationScopeFactory;
import com.obdenix.music.di.AppModule_ProvideDaoFactory;
import com.obdenix.music.di.AppModule_ProvideDatabaseFactory;
import com.obdenix.music.di.AppModule_ProvideDatabaseProviderFactory;
import com.obdenix.music.di.AppModule_ProvideDownloadCacheFactory;
import com.obdenix.music.di.AppModule_ProvideInternalDatabaseFactory;
import com.obdenix.music.di.AppModule_ProvideListenTogetherClientFactory;
import com.obdenix.music.di.AppModule_ProvideListenTogetherManagerFactory;
import com.obdenix.music.di.AppModule_ProvidePlayerCacheFactory;
import com.obdenix.music.di.NetworkModule_ProvideNetworkConnectivityObserverFactory;
import com.obdenix.music.di.WrappedModule_ProvideWrappedAudioServiceFactory;
import com.obdenix.music.di.WrappedModule_ProvideWrappedManagerFactory;
import com.obdenix.music.eq.EqualizerService;
import com.obdenix.music.eq.data.EQProfileRepository;
import com.obdenix.music.listentogether.ListenTogetherClient;
import com.obdenix.music.listentogether.ListenTogetherManager;
import com.obdenix.music.lyrics.LyricsHelper;
import com.obdenix.music.playback.DownloadUtil;
import com.obdenix.music.playback.ExoDownloadService;
import com.obdenix.music.playback.ExoDownloadService_MembersInjector;
import com.obdenix.music.playback.MediaLibrarySessionCallback;
import com.obdenix.music.playback.MusicService;
import com.obdenix.music.playback.MusicService_MembersInjector;
import com.obdenix.music.ui.screens.equalizer.EQViewModel;
import com.obdenix.music.ui.screens.equalizer.EQViewModel_HiltModules;
import com.obdenix.music.ui.screens.equalizer.EQViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.obdenix.music.ui.screens.equalizer.EQViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.obdenix.music.ui.screens.wrapped.WrappedAudioService;
import com.obdenix.music.ui.screens.wrapped.WrappedManager;
import com.obdenix.music.ui.screens.wrapped.WrappedViewModel;
import com.obdenix.music.ui.screens.wrapped.WrappedViewModel_HiltModules;
import com.obdenix.music.ui.screens.wrapped.WrappedViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.obdenix.music.ui.screens.wrapped.WrappedViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.obdenix.music.utils.NetworkConnectivityObserver;
import com.obdenix.music.utils.SyncUtils;
import com.obdenix.music.viewmodels.AccountSettingsViewModel;
import com.obdenix.music.viewmodels.AccountSettingsViewModel_HiltModules;
import com.obdenix.music.viewmodels.AccountSettingsViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.obdenix.music.viewmodels.AccountSettingsViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.obdenix.music.viewmodels.AccountViewModel;
import com.obdenix.music.viewmodels.AccountViewModel_HiltModules;
import com.obdenix.music.viewmodels.AccountViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.obdenix.music.viewmodels.AccountViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.obdenix.music.viewmodels.AlbumViewModel;
import com.obdenix.music.viewmodels.AlbumViewModel_HiltModules;
import com.obdenix.music.viewmodels.AlbumViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.obdenix.music.viewmodels.AlbumViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.obdenix.music.viewmodels.ArtistAlbumsViewModel;
import com.obdenix.music.viewmodels.ArtistAlbumsViewModel_HiltModules;
import com.obdenix.music.viewmodels.ArtistAlbumsViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.obdenix.music.viewmodels.ArtistAlbumsViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.obdenix.music.viewmodels.ArtistItemsViewModel;
import com.obdenix.music.viewmodels.ArtistItemsViewModel_HiltModules;
import com.obdenix.music.viewmodels.ArtistItemsViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.obdenix.music.viewmodels.ArtistItemsViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.obdenix.music.viewmodels.ArtistSongsViewModel;
import com.obdenix.music.viewmodels.ArtistSongsViewModel_HiltModules;
import com.obdenix.music.viewmodels.ArtistSongsViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.obdenix.music.viewmodels.ArtistSongsViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.obdenix.music.viewmodels.ArtistViewModel;
import com.obdenix.music.viewmodels.ArtistViewModel_HiltModules;
import com.obdenix.music.viewmodels.ArtistViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.obdenix.music.viewmodels.ArtistViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.obdenix.music.viewmodels.AutoPlaylistViewModel;
import com.obdenix.music.viewmodels.AutoPlaylistViewModel_HiltModules;
import com.obdenix.music.viewmodels.AutoPlaylistViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.obdenix.music.viewmodels.AutoPlaylistViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.obdenix.music.viewmodels.BackupRestoreViewModel;
import com.obdenix.music.viewmodels.BackupRestoreViewModel_HiltModules;
import com.obdenix.music.viewmodels.BackupRestoreViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.obdenix.music.viewmodels.BackupRestoreViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.obdenix.music.viewmodels.BrowseViewModel;
import com.obdenix.music.viewmodels.BrowseViewModel_HiltModules;
import com.obdenix.music.viewmodels.BrowseViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.obdenix.music.viewmodels.BrowseViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.obdenix.music.viewmodels.CachePlaylistViewModel;
import com.obdenix.music.viewmodels.CachePlaylistViewModel_HiltModules;
import com.obdenix.music.viewmodels.CachePlaylistViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.obdenix.music.viewmodels.CachePlaylistViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.obdenix.music.viewmodels.ChartsViewModel;
import com.obdenix.music.viewmodels.ChartsViewModel_HiltModules;
import com.obdenix.music.viewmodels.ChartsViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.obdenix.music.viewmodels.ChartsViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.obdenix.music.viewmodels.ExploreViewModel;
import com.obdenix.music.viewmodels.ExploreViewModel_HiltModules;
import com.obdenix.music.viewmodels.ExploreViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.obdenix.music.viewmodels.ExploreViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.obdenix.music.viewmodels.HistoryViewModel;
import com.obdenix.music.viewmodels.HistoryViewModel_HiltModules;
import com.obdenix.music.viewmodels.HistoryViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.obdenix.music.viewmodels.HistoryViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.obdenix.music.viewmodels.HomeViewModel;
import com.obdenix.music.viewmodels.HomeViewModel_HiltModules;
import com.obdenix.music.viewmodels.HomeViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.obdenix.music.viewmodels.HomeViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.obdenix.music.viewmodels.LibraryAlbumsViewModel;
import com.obdenix.music.viewmodels.LibraryAlbumsViewModel_HiltModules;
import com.obdenix.music.viewmodels.LibraryAlbumsViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.obdenix.music.viewmodels.LibraryAlbumsViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.obdenix.music.viewmodels.LibraryArtistsViewModel;
import com.obdenix.music.viewmodels.LibraryArtistsViewModel_HiltModules;
import com.obdenix.music.viewmodels.LibraryArtistsViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.obdenix.music.viewmodels.LibraryArtistsViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.obdenix.music.viewmodels.LibraryMixViewModel;
import com.obdenix.music.viewmodels.LibraryMixViewModel_HiltModules;
import com.obdenix.music.viewmodels.LibraryMixViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.obdenix.music.viewmodels.LibraryMixViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.obdenix.music.viewmodels.LibraryPlaylistsViewModel;
import com.obdenix.music.viewmodels.LibraryPlaylistsViewModel_HiltModules;
import com.obdenix.music.viewmodels.LibraryPlaylistsViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.obdenix.music.viewmodels.LibraryPlaylistsViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.obdenix.music.viewmodels.LibraryPodcastsViewModel;
import com.obdenix.music.viewmodels.LibraryPodcastsViewModel_HiltModules;
import com.obdenix.music.viewmodels.LibraryPodcastsViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.obdenix.music.viewmodels.LibraryPodcastsViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.obdenix.music.viewmodels.LibrarySongsViewModel;
import com.obdenix.music.viewmodels.LibrarySongsViewModel_HiltModules;
import com.obdenix.music.viewmodels.LibrarySongsViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.obdenix.music.viewmodels.LibrarySongsViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.obdenix.music.viewmodels.LibraryViewModel;
import com.obdenix.music.viewmodels.LibraryViewModel_HiltModules;
import com.obdenix.music.viewmodels.LibraryViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.obdenix.music.viewmodels.LibraryViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.obdenix.music.viewmodels.ListenTogetherViewModel;
import com.obdenix.music.viewmodels.ListenTogetherViewModel_HiltModules;
import com.obdenix.music.viewmodels.ListenTogetherViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.obdenix.music.viewmodels.ListenTogetherViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.obdenix.music.viewmodels.LocalFilesViewModel;
import com.obdenix.music.viewmodels.LocalFilesViewModel_HiltModules;
import com.obdenix.music.viewmodels.LocalFilesViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.obdenix.music.viewmodels.LocalFilesViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.obdenix.music.viewmodels.LocalPlaylistViewModel;
import com.obdenix.music.viewmodels.LocalPlaylistViewModel_HiltModules;
import com.obdenix.music.viewmodels.LocalPlaylistViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.obdenix.music.viewmodels.LocalPlaylistViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.obdenix.music.viewmodels.LocalSearchViewModel;
import com.obdenix.music.viewmodels.LocalSearchViewModel_HiltModules;
import com.obdenix.music.viewmodels.LocalSearchViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.obdenix.music.viewmodels.LocalSearchViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.obdenix.music.viewmodels.LyricsMenuViewModel;
import com.obdenix.music.viewmodels.LyricsMenuViewModel_HiltModules;
import com.obdenix.music.viewmodels.LyricsMenuViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.obdenix.music.viewmodels.LyricsMenuViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.obdenix.music.viewmodels.LyricsViewModel;
import com.obdenix.music.viewmodels.LyricsViewModel_HiltModules;
import com.obdenix.music.viewmodels.LyricsViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.obdenix.music.viewmodels.LyricsViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.obdenix.music.viewmodels.MoodAndGenresViewModel;
import com.obdenix.music.viewmodels.MoodAndGenresViewModel_HiltModules;
import com.obdenix.music.viewmodels.MoodAndGenresViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.obdenix.music.viewmodels.MoodAndGenresViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.obdenix.music.viewmodels.NewReleaseViewModel;
import com.obdenix.music.viewmodels.NewReleaseViewModel_HiltModules;
import com.obdenix.music.viewmodels.NewReleaseViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.obdenix.music.viewmodels.NewReleaseViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.obdenix.music.viewmodels.OnlinePlaylistViewModel;
import com.obdenix.music.viewmodels.OnlinePlaylistViewModel_HiltModules;
import com.obdenix.music.viewmodels.OnlinePlaylistViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.obdenix.music.viewmodels.OnlinePlaylistViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.obdenix.music.viewmodels.OnlinePodcastViewModel;
import com.obdenix.music.viewmodels.OnlinePodcastViewModel_HiltModules;
import com.obdenix.music.viewmodels.OnlinePodcastViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.obdenix.music.viewmodels.OnlinePodcastViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.obdenix.music.viewmodels.OnlineSearchSuggestionViewModel;
import com.obdenix.music.viewmodels.OnlineSearchSuggestionViewModel_HiltModules;
import com.obdenix.music.viewmodels.OnlineSearchSuggestionViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.obdenix.music.viewmodels.OnlineSearchSuggestionViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.obdenix.music.viewmodels.OnlineSearchViewModel;
import com.obdenix.music.viewmodels.OnlineSearchViewModel_HiltModules;
import com.obdenix.music.viewmodels.OnlineSearchViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.obdenix.music.viewmodels.OnlineSearchViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.obdenix.music.viewmodels.PlaylistsViewModel;
import com.obdenix.music.viewmodels.PlaylistsViewModel_HiltModules;
import com.obdenix.music.viewmodels.PlaylistsViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.obdenix.music.viewmodels.PlaylistsViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.obdenix.music.viewmodels.SpotifyAlbumViewModel;
import com.obdenix.music.viewmodels.SpotifyAlbumViewModel_HiltModules;
import com.obdenix.music.viewmodels.SpotifyAlbumViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.obdenix.music.viewmodels.SpotifyAlbumViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.obdenix.music.viewmodels.SpotifyLikedSongsViewModel;
import com.obdenix.music.viewmodels.SpotifyLikedSongsViewModel_HiltModules;
import com.obdenix.music.viewmodels.SpotifyLikedSongsViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.obdenix.music.viewmodels.SpotifyLikedSongsViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.obdenix.music.viewmodels.SpotifyPlaylistViewModel;
import com.obdenix.music.viewmodels.SpotifyPlaylistViewModel_HiltModules;
import com.obdenix.music.viewmodels.SpotifyPlaylistViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.obdenix.music.viewmodels.SpotifyPlaylistViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.obdenix.music.viewmodels.SpotifyPreloadViewModel;
import com.obdenix.music.viewmodels.SpotifyPreloadViewModel_HiltModules;
import com.obdenix.music.viewmodels.SpotifyPreloadViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.obdenix.music.viewmodels.SpotifyPreloadViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.obdenix.music.viewmodels.SpotifyViewModel;
import com.obdenix.music.viewmodels.SpotifyViewModel_HiltModules;
import com.obdenix.music.viewmodels.SpotifyViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.obdenix.music.viewmodels.SpotifyViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.obdenix.music.viewmodels.StatsViewModel;
import com.obdenix.music.viewmodels.StatsViewModel_HiltModules;
import com.obdenix.music.viewmodels.StatsViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.obdenix.music.viewmodels.StatsViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.obdenix.music.viewmodels.TopPlaylistViewModel;
import com.obdenix.music.viewmodels.TopPlaylistViewModel_HiltModules;
import com.obdenix.music.viewmodels.TopPlaylistViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.obdenix.music.viewmodels.TopPlaylistViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.obdenix.music.viewmodels.YouTubeBrowseViewModel;
import com.obdenix.music.viewmodels.YouTubeBrowseViewModel_HiltModules;
import com.obdenix.music.viewmodels.YouTubeBrowseViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.obdenix.music.viewmodels.YouTubeBrowseViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.obdenix.music.widget.ObdenixWidgetManager;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.LazyClassKeyMap;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import java.util.Map;
import java.util.Set;

import kotlinx.coroutines.CoroutineScope;

/**
 * Of these suppressions, unchecked and rawtypes cover the raw Provider casts in the view-model map
 * and the (T) casts that every SwitchingProvider.get performs on its return value.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation",
    "nullness:initialization.field.uninitialized"
})
public final class DaggerApp_HiltComponents_SingletonC {
  // No instance of this outer class is ever made; the only entry point is builder(), which ends in
  // a SingletonC implementation.
  private DaggerApp_HiltComponents_SingletonC() {
  }

  // Returns a fresh Builder on every call, so two builders never share a module. Building from
  // each gives two independent singleton graphs, each with its own database, caches and helpers.
  public static Builder builder() {
    return new Builder();
  }

  // Collects the one required input of the root component. Callers must call
  // applicationContextModule(...) and then build(); if the setter is skipped, build() throws
  // instead of producing a half-wired graph.
  public static final class Builder {
    /**
     * Stays null until the setter runs; the check happens in build(), not here.
     */
    private ApplicationContextModule applicationContextModule;

    private Builder() {
    }

    /**
     * Rejects null at once with the NullPointerException from checkNotNull, so the failure points
     * at the caller rather than at a later provider call. A second call replaces the module stored
     * by the first.
     */
    public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
      this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
      return this;
    }

    /**
     * Throws IllegalStateException naming ApplicationContextModule when the setter was never
     * called. Each successful call constructs a new SingletonCImpl whose providers create nothing
     * until first asked, so building stays cheap; the databases and caches open only on first use.
     */
    public App_HiltComponents.SingletonC build() {
      Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
      return new SingletonCImpl(applicationContextModule);
    }
  }

  // Builds the retained-activity component, which is the parent of both the activity and the
  // view-model components. It keeps the root it came from, so every child reached through it
  // shares the same singletons.
  private static final class ActivityRetainedCBuilder implements App_HiltComponents.ActivityRetainedC.Builder {
    private final SingletonCImpl singletonCImpl;

    /**
     * Required input; build() throws IllegalStateException if savedStateHandleHolder(...) was not
     * called first.
     */
    private SavedStateHandleHolder savedStateHandleHolder;

    /**
     * The root reference is fixed here by SingletonCImpl.retainedComponentBuilder and cannot be
     * changed later.
     */
    private ActivityRetainedCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    /**
     * A null holder fails here with NullPointerException; a valid one replaces any holder set
     * earlier on this builder.
     */
    @Override
    public ActivityRetainedCBuilder savedStateHandleHolder(
        SavedStateHandleHolder savedStateHandleHolder) {
      this.savedStateHandleHolder = Preconditions.checkNotNull(savedStateHandleHolder);
      return this;
    }

    /**
     * Each call yields a separate ActivityRetainedCImpl with its own lifecycle provider, while the
     * singleton ancestor is shared.
     */
    @Override
    public App_HiltComponents.ActivityRetainedC build() {
      Preconditions.checkBuilderRequirement(savedStateHandleHolder, SavedStateHandleHolder.class);
      return new ActivityRetainedCImpl(singletonCImpl, savedStateHandleHolder);
    }
  }

  // Builds the per-activity component from two ancestors fixed by
  // ActivityRetainedCImpl.activityComponentBuilder. Only the Activity comes from the caller, and
  // it must be non-null and set before build().
  private static final class ActivityCBuilder implements App_HiltComponents.ActivityC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private Activity activity;

    /**
     * Reached only through activityComponentBuilder, which passes the retained component that
     * created it.
     */
    private ActivityCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    /**
     * Null is refused with NullPointerException before anything is stored.
     */
    @Override
    public ActivityCBuilder activity(Activity activity) {
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public App_HiltComponents.ActivityC build() {
      // A builder used without calling activity(...) fails here with IllegalStateException naming
      // Activity.
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      return new ActivityCImpl(singletonCImpl, activityRetainedCImpl, activity);
    }
  }

  // Builds a fragment component chained to the activity component whose fragmentComponentBuilder
  // created it, so fragment-level lookups reach that activity's view-model factory.
  private static final class FragmentCBuilder implements App_HiltComponents.FragmentC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private Fragment fragment;

    /**
     * All three ancestors come from ActivityCImpl.fragmentComponentBuilder, which passes itself as
     * the activity component.
     */
    private FragmentCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    /**
     * Null is refused with NullPointerException; a later call replaces the stored fragment.
     */
    @Override
    public FragmentCBuilder fragment(Fragment fragment) {
      this.fragment = Preconditions.checkNotNull(fragment);
      return this;
    }

    @Override
    public App_HiltComponents.FragmentC build() {
      // Each call returns a new FragmentCImpl around the same three ancestors; without a fragment
      // set it throws IllegalStateException.
      Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      return new FragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragment);
    }
  }

  // Builds a view component that sits below a fragment. It carries all four ancestors, so a view
  // inside a fragment can reach fragment-, activity-, retained- and singleton-level objects.
  private static final class ViewWithFragmentCBuilder implements App_HiltComponents.ViewWithFragmentC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    private View view;

    /**
     * The four ancestors are supplied by FragmentCImpl.viewWithFragmentComponentBuilder, which
     * passes itself as the fragment.
     */
    private ViewWithFragmentCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;
    }

    /**
     * Null views are refused with NullPointerException from checkNotNull.
     */
    @Override
    public ViewWithFragmentCBuilder view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public App_HiltComponents.ViewWithFragmentC build() {
      // Fails with IllegalStateException naming View if view(...) was never called.
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewWithFragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, view);
    }
  }

  // Builds a view component directly under an activity, with no fragment ancestor;
  // ActivityCImpl.viewComponentBuilder is the only place that creates it.
  private static final class ViewCBuilder implements App_HiltComponents.ViewC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private View view;

    /**
     * Ancestors are fixed by the activity component that asked for this builder.
     */
    private ViewCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    /**
     * Null is refused at once; the check in build() catches only the case where this setter was
     * skipped.
     */
    @Override
    public ViewCBuilder view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public App_HiltComponents.ViewC build() {
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, view);
    }
  }

  // Builds the view-model component from the root and the retained-activity component.
  // savedStateHandle(...) and viewModelLifecycle(...) must both be called before build().
  // ActivityCImpl makes a new builder for each request, so the handle set on one builder is not
  // shared with another builder's component.
  private static final class ViewModelCBuilder implements App_HiltComponents.ViewModelC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private SavedStateHandle savedStateHandle;

    private ViewModelLifecycle viewModelLifecycle;

    /**
     * Holds no activity component, so view models built through it never receive the Activity.
     */
    private ViewModelCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    /**
     * A null handle fails with NullPointerException; the stored handle later reaches every view
     * model whose constructor takes one.
     */
    @Override
    public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
      this.savedStateHandle = Preconditions.checkNotNull(handle);
      return this;
    }

    /**
     * Required as well, although none of the view-model constructors shown here take the
     * lifecycle.
     */
    @Override
    public ViewModelCBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
      this.viewModelLifecycle = Preconditions.checkNotNull(viewModelLifecycle);
      return this;
    }

    /**
     * The handle is checked before the lifecycle, so when both are missing the
     * IllegalStateException names SavedStateHandle. Each call returns a new ViewModelCImpl.
     */
    @Override
    public App_HiltComponents.ViewModelC build() {
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
      return new ViewModelCImpl(singletonCImpl, activityRetainedCImpl, savedStateHandle, viewModelLifecycle);
    }
  }

  // Builds the service component straight from the root, skipping the activity chain. The service
  // injections in ServiceCImpl use only root-level objects.
  private static final class ServiceCBuilder implements App_HiltComponents.ServiceC.Builder {
    private final SingletonCImpl singletonCImpl;

    private Service service;

    /**
     * Created by SingletonCImpl.serviceComponentBuilder with that root.
     */
    private ServiceCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    /**
     * Null services are refused with NullPointerException.
     */
    @Override
    public ServiceCBuilder service(Service service) {
      this.service = Preconditions.checkNotNull(service);
      return this;
    }

    @Override
    public App_HiltComponents.ServiceC build() {
      // Fails with IllegalStateException naming Service when service(...) was skipped.
      Preconditions.checkBuilderRequirement(service, Service.class);
      return new ServiceCImpl(singletonCImpl, service);
    }
  }

  // View component under a fragment; it stores its four ancestors and declares no members of its
  // own.
  private static final class ViewWithFragmentCImpl extends App_HiltComponents.ViewWithFragmentC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    private final ViewWithFragmentCImpl viewWithFragmentCImpl = this;

    /**
     * Only assigns ancestors; no provider or injection state is set up for this level.
     */
    ViewWithFragmentCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl, View viewParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;


    }
  }

  // View component attached directly to an activity; it keeps references to its three ancestors
  // only.
  private static final class ViewCImpl extends App_HiltComponents.ViewC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final ViewCImpl viewCImpl = this;

    /**
     * Copies the ancestors and nothing else.
     */
    ViewCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        ActivityCImpl activityCImpl, View viewParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;


    }
  }

  // Per-activity component. It injects MainActivity from singletons, hands out view-model
  // factories bound to its retained-activity component, and creates fragment and view builders
  // that link back to itself.
  private static final class ActivityCImpl extends App_HiltComponents.ActivityC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    /**
     * Self-reference handed to fragment and view builders so their components can reach this
     * activity component.
     */
    private final ActivityCImpl activityCImpl = this;

    /**
     * Stores the two ancestors that the fragment and view builders below pass on.
     */
    ActivityCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, Activity activityParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;


    }

    /**
     * Entry point for MainActivity; injectMainActivity2 sets the members on the given instance in
     * place.
     */
    @Override
    public void injectMainActivity(MainActivity mainActivity) {
      injectMainActivity2(mainActivity);
    }

    /**
     * Pairs the set of known view-model keys with a new ViewModelCBuilder tied to this activity's
     * retained component. Every call rebuilds both the key map and the builder, so callers that
     * need one factory should keep the result.
     */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl));
    }

    /**
     * Rebuilds the 45-entry key map on each call from keySetMapOfClassOfAndBooleanBuilder and
     * wraps it so entries are looked up by Class rather than by name string.
     */
    @Override
    public Map<Class<?>, Boolean> getViewModelKeys() {
      return LazyClassKeyMap.<Boolean>of(keySetMapOfClassOfAndBooleanBuilder());
    }

    /**
     * Same kind of builder as in getHiltInternalFactoryFactory. Because it points to the retained
     * component rather than to this one, view models built from it do not hold the Activity.
     */
    @Override
    public ViewModelComponentBuilder getViewModelComponentBuilder() {
      return new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    /**
     * Passes this component as the activity ancestor, which is how fragment components reach this
     * activity's view-model factory.
     */
    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
      return new FragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    /**
     * Views created here get no fragment ancestor, unlike those from
     * FragmentCImpl.viewWithFragmentComponentBuilder.
     */
    @Override
    public ViewComponentBuilder viewComponentBuilder() {
      return new ViewCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    /**
     * Fills MainActivity's four injected members. Each value comes from a singleton-scoped
     * provider, so the activity gets the very same database, download helper, sync helper and
     * listen-together manager that view models and services receive. The first request creates a
     * service and its dependencies; for example, downloadUtilProvider.get() also opens both media
     * caches.
     */
    private MainActivity injectMainActivity2(MainActivity instance) {
      MainActivity_MembersInjector.injectDatabase(instance, singletonCImpl.provideDatabaseProvider.get());
      MainActivity_MembersInjector.injectDownloadUtil(instance, singletonCImpl.downloadUtilProvider.get());
      MainActivity_MembersInjector.injectSyncUtils(instance, singletonCImpl.syncUtilsProvider.get());
      MainActivity_MembersInjector.injectListenTogetherManager(instance, singletonCImpl.provideListenTogetherManagerProvider.get());
      return instance;
    }

    /**
     * Maps each view model's class-name key to the value its KeyModule supplies. Entries go
     * alphabetically by class and must stay in step with
     * hiltViewModelMapMapOfClassOfAndProviderOfViewModelBuilder in ViewModelCImpl; a class listed
     * here but missing there has a key but no provider.
     */
    ImmutableMap<String, Boolean> keySetMapOfClassOfAndBooleanBuilder() {
      // 45 matches the number of put calls below. It only pre-sizes the builder, so adding an
      // entry without raising the number still works.
      ImmutableMap.Builder<String, Boolean> mapBuilder = ImmutableMap.builderWithExpectedSize(45);
      mapBuilder.put(AccountSettingsViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, AccountSettingsViewModel_HiltModules.KeyModule.provide());
      mapBuilder.put(AccountViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, AccountViewModel_HiltModules.KeyModule.provide());
      mapBuilder.put(AlbumViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, AlbumViewModel_HiltModules.KeyModule.provide());
      mapBuilder.put(ArtistAlbumsViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, ArtistAlbumsViewModel_HiltModules.KeyModule.provide());
      mapBuilder.put(ArtistItemsViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, ArtistItemsViewModel_HiltModules.KeyModule.provide());
      mapBuilder.put(ArtistSongsViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, ArtistSongsViewModel_HiltModules.KeyModule.provide());
      mapBuilder.put(ArtistViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, ArtistViewModel_HiltModules.KeyModule.provide());
      mapBuilder.put(AutoPlaylistViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, AutoPlaylistViewModel_HiltModules.KeyModule.provide());
      mapBuilder.put(BackupRestoreViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, BackupRestoreViewModel_HiltModules.KeyModule.provide());
      mapBuilder.put(BrowseViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, BrowseViewModel_HiltModules.KeyModule.provide());
      mapBuilder.put(CachePlaylistViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, CachePlaylistViewModel_HiltModules.KeyModule.provide());
      mapBuilder.put(ChartsViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, ChartsViewModel_HiltModules.KeyModule.provide());
      mapBuilder.put(EQViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, EQViewModel_HiltModules.KeyModule.provide());
      mapBuilder.put(ExploreViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, ExploreViewModel_HiltModules.KeyModule.provide());
      mapBuilder.put(HistoryViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, HistoryViewModel_HiltModules.KeyModule.provide());
      mapBuilder.put(HomeViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, HomeViewModel_HiltModules.KeyModule.provide());
      mapBuilder.put(LibraryAlbumsViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, LibraryAlbumsViewModel_HiltModules.KeyModule.provide());
      mapBuilder.put(LibraryArtistsViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, LibraryArtistsViewModel_HiltModules.KeyModule.provide());
      mapBuilder.put(LibraryMixViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, LibraryMixViewModel_HiltModules.KeyModule.provide());
      mapBuilder.put(LibraryPlaylistsViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, LibraryPlaylistsViewModel_HiltModules.KeyModule.provide());
      mapBuilder.put(LibraryPodcastsViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, LibraryPodcastsViewModel_HiltModules.KeyModule.provide());
      mapBuilder.put(LibrarySongsViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, LibrarySongsViewModel_HiltModules.KeyModule.provide());
      mapBuilder.put(LibraryViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, LibraryViewModel_HiltModules.KeyModule.provide());
      mapBuilder.put(ListenTogetherViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, ListenTogetherViewModel_HiltModules.KeyModule.provide());
      mapBuilder.put(LocalFilesViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, LocalFilesViewModel_HiltModules.KeyModule.provide());
      mapBuilder.put(LocalPlaylistViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, LocalPlaylistViewModel_HiltModules.KeyModule.provide());
      mapBuilder.put(LocalSearchViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, LocalSearchViewModel_HiltModules.KeyModule.provide());
      mapBuilder.put(LyricsMenuViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, LyricsMenuViewModel_HiltModules.KeyModule.provide());
      mapBuilder.put(LyricsViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, LyricsViewModel_HiltModules.KeyModule.provide());
      mapBuilder.put(MoodAndGenresViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, MoodAndGenresViewModel_HiltModules.KeyModule.provide());
      mapBuilder.put(NewReleaseViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, NewReleaseViewModel_HiltModules.KeyModule.provide());
      mapBuilder.put(OnlinePlaylistViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, OnlinePlaylistViewModel_HiltModules.KeyModule.provide());
      mapBuilder.put(OnlinePodcastViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, OnlinePodcastViewModel_HiltModules.KeyModule.provide());
      mapBuilder.put(OnlineSearchSuggestionViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, OnlineSearchSuggestionViewModel_HiltModules.KeyModule.provide());
      mapBuilder.put(OnlineSearchViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, OnlineSearchViewModel_HiltModules.KeyModule.provide());
      mapBuilder.put(PlaylistsViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, PlaylistsViewModel_HiltModules.KeyModule.provide());
      mapBuilder.put(SpotifyAlbumViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, SpotifyAlbumViewModel_HiltModules.KeyModule.provide());
      mapBuilder.put(SpotifyLikedSongsViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, SpotifyLikedSongsViewModel_HiltModules.KeyModule.provide());
      mapBuilder.put(SpotifyPlaylistViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, SpotifyPlaylistViewModel_HiltModules.KeyModule.provide());
      mapBuilder.put(SpotifyPreloadViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, SpotifyPreloadViewModel_HiltModules.KeyModule.provide());
      mapBuilder.put(SpotifyViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, SpotifyViewModel_HiltModules.KeyModule.provide());
      mapBuilder.put(StatsViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, StatsViewModel_HiltModules.KeyModule.provide());
      mapBuilder.put(TopPlaylistViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, TopPlaylistViewModel_HiltModules.KeyModule.provide());
      mapBuilder.put(WrappedViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, WrappedViewModel_HiltModules.KeyModule.provide());
      mapBuilder.put(YouTubeBrowseViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, YouTubeBrowseViewModel_HiltModules.KeyModule.provide());
      // Guava's builder throws IllegalArgumentException on a repeated key, so registering one view
      // model twice fails here each time the map is requested.
      return mapBuilder.build();
    }
  }

  // Per-fragment component. Its view-model factory is the activity's, and it creates the builder
  // for views that live inside this fragment.
  private static final class FragmentCImpl extends App_HiltComponents.FragmentC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl = this;

    /**
     * Keeps the ancestors that viewWithFragmentComponentBuilder passes on.
     */
    FragmentCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        Fragment fragmentParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;


    }

    /**
     * Delegates to the activity component, so a fragment's view models come from a builder tied to
     * the same retained-activity component as the activity's own.
     */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      return activityCImpl.getHiltInternalFactoryFactory();
    }

    /**
     * Passes this fragment component as the fourth ancestor, so views built from here see the
     * fragment as well as the activity.
     */
    @Override
    public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
      return new ViewWithFragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl);
    }
  }

  // One instance is made per ViewModelCBuilder.build. It stores the SavedStateHandle and 45
  // providers, one per view-model class, that construct view models on demand. Nothing here is
  // scoped, so each provider call makes a new view model.
  private static final class ViewModelCImpl extends App_HiltComponents.ViewModelC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    /**
     * Shared by every view model this component creates; SwitchingProvider reads it on each get(),
     * not at construction.
     */
    private final SavedStateHandle savedStateHandle;

    private final ViewModelCImpl viewModelCImpl = this;

    /**
     * Unscoped: these fields get plain SwitchingProvider instances without DoubleCheck, so get()
     * builds a fresh view model every time. Ids run from 0 to 44 in the order of these fields.
     */
    Provider<AccountSettingsViewModel> accountSettingsViewModelProvider;

    Provider<AccountViewModel> accountViewModelProvider;

    Provider<AlbumViewModel> albumViewModelProvider;

    Provider<ArtistAlbumsViewModel> artistAlbumsViewModelProvider;

    Provider<ArtistItemsViewModel> artistItemsViewModelProvider;

    Provider<ArtistSongsViewModel> artistSongsViewModelProvider;

    Provider<ArtistViewModel> artistViewModelProvider;

    Provider<AutoPlaylistViewModel> autoPlaylistViewModelProvider;

    Provider<BackupRestoreViewModel> backupRestoreViewModelProvider;

    Provider<BrowseViewModel> browseViewModelProvider;

    Provider<CachePlaylistViewModel> cachePlaylistViewModelProvider;

    Provider<ChartsViewModel> chartsViewModelProvider;

    Provider<EQViewModel> eQViewModelProvider;

    Provider<ExploreViewModel> exploreViewModelProvider;

    Provider<HistoryViewModel> historyViewModelProvider;

    Provider<HomeViewModel> homeViewModelProvider;

    Provider<LibraryAlbumsViewModel> libraryAlbumsViewModelProvider;

    Provider<LibraryArtistsViewModel> libraryArtistsViewModelProvider;

    Provider<LibraryMixViewModel> libraryMixViewModelProvider;

    Provider<LibraryPlaylistsViewModel> libraryPlaylistsViewModelProvider;

    Provider<LibraryPodcastsViewModel> libraryPodcastsViewModelProvider;

    Provider<LibrarySongsViewModel> librarySongsViewModelProvider;

    Provider<LibraryViewModel> libraryViewModelProvider;

    Provider<ListenTogetherViewModel> listenTogetherViewModelProvider;

    Provider<LocalFilesViewModel> localFilesViewModelProvider;

    Provider<LocalPlaylistViewModel> localPlaylistViewModelProvider;

    Provider<LocalSearchViewModel> localSearchViewModelProvider;

    Provider<LyricsMenuViewModel> lyricsMenuViewModelProvider;

    Provider<LyricsViewModel> lyricsViewModelProvider;

    Provider<MoodAndGenresViewModel> moodAndGenresViewModelProvider;

    Provider<NewReleaseViewModel> newReleaseViewModelProvider;

    Provider<OnlinePlaylistViewModel> onlinePlaylistViewModelProvider;

    Provider<OnlinePodcastViewModel> onlinePodcastViewModelProvider;

    Provider<OnlineSearchSuggestionViewModel> onlineSearchSuggestionViewModelProvider;

    Provider<OnlineSearchViewModel> onlineSearchViewModelProvider;

    Provider<PlaylistsViewModel> playlistsViewModelProvider;

    Provider<SpotifyAlbumViewModel> spotifyAlbumViewModelProvider;

    Provider<SpotifyLikedSongsViewModel> spotifyLikedSongsViewModelProvider;

    Provider<SpotifyPlaylistViewModel> spotifyPlaylistViewModelProvider;

    Provider<SpotifyPreloadViewModel> spotifyPreloadViewModelProvider;

    Provider<SpotifyViewModel> spotifyViewModelProvider;

    Provider<StatsViewModel> statsViewModelProvider;

    Provider<TopPlaylistViewModel> topPlaylistViewModelProvider;

    Provider<WrappedViewModel> wrappedViewModelProvider;

    Provider<YouTubeBrowseViewModel> youTubeBrowseViewModelProvider;

    /**
     * Both initialize methods must run before the map getters are used. Those getters read the
     * provider fields, and a null value would make ImmutableMap.Builder.put throw
     * NullPointerException.
     */
    ViewModelCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, SavedStateHandle savedStateHandleParam,
        ViewModelLifecycle viewModelLifecycleParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.savedStateHandle = savedStateHandleParam;
      // initialize fills ids 0 to 24 and initialize2 fills 25 to 44; together they cover every
      // case of SwitchingProvider.get.
      initialize(savedStateHandleParam, viewModelLifecycleParam);
      initialize2(savedStateHandleParam, viewModelLifecycleParam);

    }

    /**
     * Only creates providers. No view model is built here, so a failing constructor shows up at
     * the first get(), not when the component is made.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final SavedStateHandle savedStateHandleParam,
        final ViewModelLifecycle viewModelLifecycleParam) {
      // For example, id 0 makes get() take case 0 and return a new AccountSettingsViewModel built
      // with the singleton SyncUtils.
      this.accountSettingsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 0);
      this.accountViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 1);
      this.albumViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 2);
      this.artistAlbumsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 3);
      this.artistItemsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 4);
      this.artistSongsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 5);
      this.artistViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 6);
      this.autoPlaylistViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 7);
      this.backupRestoreViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 8);
      this.browseViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 9);
      this.cachePlaylistViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 10);
      this.chartsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 11);
      this.eQViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 12);
      this.exploreViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 13);
      this.historyViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 14);
      this.homeViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 15);
      this.libraryAlbumsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 16);
      this.libraryArtistsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 17);
      this.libraryMixViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 18);
      this.libraryPlaylistsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 19);
      this.libraryPodcastsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 20);
      this.librarySongsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 21);
      this.libraryViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 22);
      this.listenTogetherViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 23);
      this.localFilesViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 24);
    }

    /**
     * Second half of the table: ids 25 to 44, continuing the alphabetical order used in
     * initialize.
     */
    @SuppressWarnings("unchecked")
    private void initialize2(final SavedStateHandle savedStateHandleParam,
        final ViewModelLifecycle viewModelLifecycleParam) {
      this.localPlaylistViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 25);
      this.localSearchViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 26);
      this.lyricsMenuViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 27);
      this.lyricsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 28);
      this.moodAndGenresViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 29);
      this.newReleaseViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 30);
      this.onlinePlaylistViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 31);
      this.onlinePodcastViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 32);
      this.onlineSearchSuggestionViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 33);
      this.onlineSearchViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 34);
      this.playlistsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 35);
      this.spotifyAlbumViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 36);
      this.spotifyLikedSongsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 37);
      this.spotifyPlaylistViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 38);
      this.spotifyPreloadViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 39);
      this.spotifyViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 40);
      this.statsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 41);
      this.topPlaylistViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 42);
      this.wrappedViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 43);
      this.youTubeBrowseViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 44);
    }

    /**
     * Wraps the provider map, keyed by class-name string, so the caller can find a view model's
     * provider by its Class. The map is rebuilt on every call but holds the same provider objects.
     */
    @Override
    public Map<Class<?>, javax.inject.Provider<ViewModel>> getHiltViewModelMap() {
      return LazyClassKeyMap.<javax.inject.Provider<ViewModel>>of(hiltViewModelMapMapOfClassOfAndProviderOfViewModelBuilder());
    }

    /**
     * Empty: no view model here is registered for assisted creation, so every lookup goes through
     * getHiltViewModelMap.
     */
    @Override
    public Map<Class<?>, Object> getHiltViewModelAssistedMap() {
      return ImmutableMap.<Class<?>, Object>of();
    }

    /**
     * Pairs each view model's binds key with its provider field. The raw Provider cast lets a
     * Provider of a specific view model be stored as a Provider of ViewModel.
     */
    ImmutableMap<String, javax.inject.Provider<ViewModel>> hiltViewModelMapMapOfClassOfAndProviderOfViewModelBuilder(
        ) {
      ImmutableMap.Builder<String, javax.inject.Provider<ViewModel>> mapBuilder = ImmutableMap.builderWithExpectedSize(45);
      // For example, a request for AccountSettingsViewModel finds this entry, and calling get() on
      // it runs case 0 of SwitchingProvider.
      mapBuilder.put(AccountSettingsViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) accountSettingsViewModelProvider));
      mapBuilder.put(AccountViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) accountViewModelProvider));
      mapBuilder.put(AlbumViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) albumViewModelProvider));
      mapBuilder.put(ArtistAlbumsViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) artistAlbumsViewModelProvider));
      mapBuilder.put(ArtistItemsViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) artistItemsViewModelProvider));
      mapBuilder.put(ArtistSongsViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) artistSongsViewModelProvider));
      mapBuilder.put(ArtistViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) artistViewModelProvider));
      mapBuilder.put(AutoPlaylistViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) autoPlaylistViewModelProvider));
      mapBuilder.put(BackupRestoreViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) backupRestoreViewModelProvider));
      mapBuilder.put(BrowseViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) browseViewModelProvider));
      mapBuilder.put(CachePlaylistViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) cachePlaylistViewModelProvider));
      mapBuilder.put(ChartsViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) chartsViewModelProvider));
      mapBuilder.put(EQViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) eQViewModelProvider));
      mapBuilder.put(ExploreViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) exploreViewModelProvider));
      mapBuilder.put(HistoryViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) historyViewModelProvider));
      mapBuilder.put(HomeViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) homeViewModelProvider));
      mapBuilder.put(LibraryAlbumsViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) libraryAlbumsViewModelProvider));
      mapBuilder.put(LibraryArtistsViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) libraryArtistsViewModelProvider));
      mapBuilder.put(LibraryMixViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) libraryMixViewModelProvider));
      mapBuilder.put(LibraryPlaylistsViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) libraryPlaylistsViewModelProvider));
      mapBuilder.put(LibraryPodcastsViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) libraryPodcastsViewModelProvider));
      mapBuilder.put(LibrarySongsViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) librarySongsViewModelProvider));
      mapBuilder.put(LibraryViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) libraryViewModelProvider));
      mapBuilder.put(ListenTogetherViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) listenTogetherViewModelProvider));
      mapBuilder.put(LocalFilesViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) localFilesViewModelProvider));
      mapBuilder.put(LocalPlaylistViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) localPlaylistViewModelProvider));
      mapBuilder.put(LocalSearchViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) localSearchViewModelProvider));
      mapBuilder.put(LyricsMenuViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) lyricsMenuViewModelProvider));
      mapBuilder.put(LyricsViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) lyricsViewModelProvider));
      mapBuilder.put(MoodAndGenresViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) moodAndGenresViewModelProvider));
      mapBuilder.put(NewReleaseViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) newReleaseViewModelProvider));
      mapBuilder.put(OnlinePlaylistViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) onlinePlaylistViewModelProvider));
      mapBuilder.put(OnlinePodcastViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) onlinePodcastViewModelProvider));
      mapBuilder.put(OnlineSearchSuggestionViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) onlineSearchSuggestionViewModelProvider));
      mapBuilder.put(OnlineSearchViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) onlineSearchViewModelProvider));
      mapBuilder.put(PlaylistsViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) playlistsViewModelProvider));
      mapBuilder.put(SpotifyAlbumViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) spotifyAlbumViewModelProvider));
      mapBuilder.put(SpotifyLikedSongsViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) spotifyLikedSongsViewModelProvider));
      mapBuilder.put(SpotifyPlaylistViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) spotifyPlaylistViewModelProvider));
      mapBuilder.put(SpotifyPreloadViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) spotifyPreloadViewModelProvider));
      mapBuilder.put(SpotifyViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) spotifyViewModelProvider));
      mapBuilder.put(StatsViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) statsViewModelProvider));
      mapBuilder.put(TopPlaylistViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) topPlaylistViewModelProvider));
      mapBuilder.put(WrappedViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) wrappedViewModelProvider));
      mapBuilder.put(YouTubeBrowseViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) youTubeBrowseViewModelProvider));
      return mapBuilder.build();
    }

    /**
     * Builds one view model per get(), choosing the constructor by the id fixed when the provider
     * was made. It keeps the root component for singletons and the view-model component for the
     * SavedStateHandle.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final ViewModelCImpl viewModelCImpl;

      /**
       * Selects the switch case; valid values are 0 to 44, matching the two initialize methods.
       */
      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
          ViewModelCImpl viewModelCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.viewModelCImpl = viewModelCImpl;
        this.id = id;
      }

      /**
       * Every branch reads singletons through their DoubleCheck providers, so shared dependencies
       * are created on first demand and then reused, while the view model itself is new each time.
       */
      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // com.obdenix.music.viewmodels.AccountSettingsViewModel 
          return (T) new AccountSettingsViewModel(singletonCImpl.syncUtilsProvider.get());

          case 1: // com.obdenix.music.viewmodels.AccountViewModel 
          // The application context comes from the stored ApplicationContextModule through its
          // factory; the database is the shared MusicDatabase singleton.
          return (T) new AccountViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.provideDatabaseProvider.get());

          case 2: // com.obdenix.music.viewmodels.AlbumViewModel 
          // Takes the component's SavedStateHandle, so view models from the same component see the
          // same handle and its saved arguments. Cases 2 to 7, 9, 25, 31, 32, 34, 36, 38, 42 and
          // 44 also take it.
          return (T) new AlbumViewModel(singletonCImpl.provideDatabaseProvider.get(), viewModelCImpl.savedStateHandle);

          case 3: // com.obdenix.music.viewmodels.ArtistAlbumsViewModel 
          return (T) new ArtistAlbumsViewModel(singletonCImpl.provideDatabaseProvider.get(), viewModelCImpl.savedStateHandle);

          case 4: // com.obdenix.music.viewmodels.ArtistItemsViewModel 
          // Takes the context and handle but no database, unlike its neighbouring artist cases.
          return (T) new ArtistItemsViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), viewModelCImpl.savedStateHandle);

          case 5: // com.obdenix.music.viewmodels.ArtistSongsViewModel 
          return (T) new ArtistSongsViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.provideDatabaseProvider.get(), viewModelCImpl.savedStateHandle);

          case 6: // com.obdenix.music.viewmodels.ArtistViewModel 
          // Four dependencies: context, database, sync helper and handle; its first build may also
          // create SyncUtils.
          return (T) new ArtistViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.provideDatabaseProvider.get(), singletonCImpl.syncUtilsProvider.get(), viewModelCImpl.savedStateHandle);

          case 7: // com.obdenix.music.viewmodels.AutoPlaylistViewModel 
          // Here the handle comes before SyncUtils, the reverse of the relative order in case 6;
          // swapping arguments of different types would not compile.
          return (T) new AutoPlaylistViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.provideDatabaseProvider.get(), viewModelCImpl.savedStateHandle, singletonCImpl.syncUtilsProvider.get());

          case 8: // com.obdenix.music.viewmodels.BackupRestoreViewModel 
          // Needs only the database singleton.
          return (T) new BackupRestoreViewModel(singletonCImpl.provideDatabaseProvider.get());

          case 9: // com.obdenix.music.viewmodels.BrowseViewModel 
          // The only constructor in this table that takes the SavedStateHandle alone.
          return (T) new BrowseViewModel(viewModelCImpl.savedStateHandle);

          case 10: // com.obdenix.music.viewmodels.CachePlaylistViewModel 
          // Receives both SimpleCache singletons in player-then-download order. Since both have
          // the same type, swapping the two provider fields here would compile yet hand each cache
          // to the other parameter.
          return (T) new CachePlaylistViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.provideDatabaseProvider.get(), singletonCImpl.providePlayerCacheProvider.get(), singletonCImpl.provideDownloadCacheProvider.get());

          case 11: // com.obdenix.music.viewmodels.ChartsViewModel 
          // One of five no-argument cases, with 22, 28, 29 and 43; these view models depend on
          // nothing from this graph.
          return (T) new ChartsViewModel();

          case 12: // com.obdenix.music.ui.screens.equalizer.EQViewModel 
          // Shares the EQProfileRepository and EqualizerService singletons with MusicService,
          // which is injected with the same two instances.
          return (T) new EQViewModel(singletonCImpl.eQProfileRepositoryProvider.get(), singletonCImpl.equalizerServiceProvider.get());

          case 13: // com.obdenix.music.viewmodels.ExploreViewModel 
          return (T) new ExploreViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.provideDatabaseProvider.get());

          case 14: // com.obdenix.music.viewmodels.HistoryViewModel 
          return (T) new HistoryViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.provideDatabaseProvider.get());

          case 15: // com.obdenix.music.viewmodels.HomeViewModel 
          // Pulls five dependencies. Its first creation also triggers WrappedManager, which needs
          // DatabaseDao and therefore the InternalDatabase.
          return (T) new HomeViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.provideDatabaseProvider.get(), singletonCImpl.syncUtilsProvider.get(), singletonCImpl.provideWrappedManagerProvider.get(), singletonCImpl.provideWrappedAudioServiceProvider.get());

          case 16: // com.obdenix.music.viewmodels.LibraryAlbumsViewModel 
          // Cases 16 to 20 share one shape: context, database and sync helper.
          return (T) new LibraryAlbumsViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.provideDatabaseProvider.get(), singletonCImpl.syncUtilsProvider.get());

          case 17: // com.obdenix.music.viewmodels.LibraryArtistsViewModel 
          return (T) new LibraryArtistsViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.provideDatabaseProvider.get(), singletonCImpl.syncUtilsProvider.get());

          case 18: // com.obdenix.music.viewmodels.LibraryMixViewModel 
          return (T) new LibraryMixViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.provideDatabaseProvider.get(), singletonCImpl.syncUtilsProvider.get());

          case 19: // com.obdenix.music.viewmodels.LibraryPlaylistsViewModel 
          return (T) new LibraryPlaylistsViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.provideDatabaseProvider.get(), singletonCImpl.syncUtilsProvider.get());

          case 20: // com.obdenix.music.viewmodels.LibraryPodcastsViewModel 
          return (T) new LibraryPodcastsViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.provideDatabaseProvider.get(), singletonCImpl.syncUtilsProvider.get());

          case 21: // com.obdenix.music.viewmodels.LibrarySongsViewModel 
          // The only view model taking DownloadUtil. Fetching it may open the MusicDatabase, the
          // media3 DatabaseProvider and both caches on first use.
          return (T) new LibrarySongsViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.provideDatabaseProvider.get(), singletonCImpl.downloadUtilProvider.get(), singletonCImpl.syncUtilsProvider.get());

          case 22: // com.obdenix.music.viewmodels.LibraryViewModel 
          return (T) new LibraryViewModel();

          case 23: // com.obdenix.music.viewmodels.ListenTogetherViewModel 
          // Gets the same ListenTogetherManager singleton that MainActivity and MusicService
          // receive; its first request also creates the client.
          return (T) new ListenTogetherViewModel(singletonCImpl.provideListenTogetherManagerProvider.get());

          case 24: // com.obdenix.music.viewmodels.LocalFilesViewModel 
          // Context and database only, like cases 26, 30, 33, 40 and 41.
          return (T) new LocalFilesViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.provideDatabaseProvider.get());

          case 25: // com.obdenix.music.viewmodels.LocalPlaylistViewModel 
          return (T) new LocalPlaylistViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.provideDatabaseProvider.get(), viewModelCImpl.savedStateHandle);

          case 26: // com.obdenix.music.viewmodels.LocalSearchViewModel 
          return (T) new LocalSearchViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.provideDatabaseProvider.get());

          case 27: // com.obdenix.music.viewmodels.LyricsMenuViewModel 
          // lyricsHelper() is unscoped, so each LyricsMenuViewModel gets its own LyricsHelper,
          // while the NetworkConnectivityObserver inside it is the shared singleton.
          return (T) new LyricsMenuViewModel(singletonCImpl.lyricsHelper(), singletonCImpl.provideDatabaseProvider.get(), singletonCImpl.provideNetworkConnectivityObserverProvider.get());

          case 28: // com.obdenix.music.viewmodels.LyricsViewModel 
          return (T) new LyricsViewModel();

          case 29: // com.obdenix.music.viewmodels.MoodAndGenresViewModel 
          return (T) new MoodAndGenresViewModel();

          case 30: // com.obdenix.music.viewmodels.NewReleaseViewModel 
          return (T) new NewReleaseViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.provideDatabaseProvider.get());

          case 31: // com.obdenix.music.viewmodels.OnlinePlaylistViewModel 
          // Here the SavedStateHandle comes before the database, as in cases 34, 36 and 38; in
          // case 32 it comes first.
          return (T) new OnlinePlaylistViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), viewModelCImpl.savedStateHandle, singletonCImpl.provideDatabaseProvider.get());

          case 32: // com.obdenix.music.viewmodels.OnlinePodcastViewModel 
          // Takes no context, only the handle, database and sync helper.
          return (T) new OnlinePodcastViewModel(viewModelCImpl.savedStateHandle, singletonCImpl.provideDatabaseProvider.get(), singletonCImpl.syncUtilsProvider.get());

          case 33: // com.obdenix.music.viewmodels.OnlineSearchSuggestionViewModel 
          return (T) new OnlineSearchSuggestionViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.provideDatabaseProvider.get());

          case 34: // com.obdenix.music.viewmodels.OnlineSearchViewModel 
          return (T) new OnlineSearchViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), viewModelCImpl.savedStateHandle, singletonCImpl.provideDatabaseProvider.get());

          case 35: // com.obdenix.music.viewmodels.PlaylistsViewModel 
          // Context, database and sync helper, like cases 16 to 20.
          return (T) new PlaylistsViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.provideDatabaseProvider.get(), singletonCImpl.syncUtilsProvider.get());

          case 36: // com.obdenix.music.viewmodels.SpotifyAlbumViewModel 
          return (T) new SpotifyAlbumViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), viewModelCImpl.savedStateHandle, singletonCImpl.provideDatabaseProvider.get());

          case 37: // com.obdenix.music.viewmodels.SpotifyLikedSongsViewModel 
          return (T) new SpotifyLikedSongsViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.provideDatabaseProvider.get());

          case 38: // com.obdenix.music.viewmodels.SpotifyPlaylistViewModel 
          return (T) new SpotifyPlaylistViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), viewModelCImpl.savedStateHandle, singletonCImpl.provideDatabaseProvider.get());

          case 39: // com.obdenix.music.viewmodels.SpotifyPreloadViewModel 
          // Case 39 needs only the database singleton.
          return (T) new SpotifyPreloadViewModel(singletonCImpl.provideDatabaseProvider.get());

          case 40: // com.obdenix.music.viewmodels.SpotifyViewModel 
          return (T) new SpotifyViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.provideDatabaseProvider.get());

          case 41: // com.obdenix.music.viewmodels.StatsViewModel 
          return (T) new StatsViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.provideDatabaseProvider.get());

          case 42: // com.obdenix.music.viewmodels.TopPlaylistViewModel 
          // Handle last, after context and database, as in case 25.
          return (T) new TopPlaylistViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.provideDatabaseProvider.get(), viewModelCImpl.savedStateHandle);

          case 43: // com.obdenix.music.ui.screens.wrapped.WrappedViewModel 
          return (T) new WrappedViewModel();

          case 44: // com.obdenix.music.viewmodels.YouTubeBrowseViewModel 
          // Context and handle with no database, matching case 4.
          return (T) new YouTubeBrowseViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), viewModelCImpl.savedStateHandle);

          // Reached only if a provider is made with an id outside 0 to 44; the AssertionError
          // carries the bad id.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  // Root component. It holds the ApplicationContextModule and 17 scoped providers, one per shared
  // service, and is the ancestor of every other component here. It injects App, exposes
  // lyricsHelper and databaseDao, and hands out retained-activity and service builders.
  private static final class SingletonCImpl extends App_HiltComponents.SingletonC {
    private final ApplicationContextModule applicationContextModule;

    /**
     * Self-reference passed to every SwitchingProvider and child builder so they read this
     * component's provider fields.
     */
    private final SingletonCImpl singletonCImpl = this;

    /**
     * Every provider field below is wrapped in DoubleCheck in initialize, so each yields one
     * instance for the life of this component, created on its first get().
     */
    Provider<CoroutineScope> provideApplicationScopeProvider;

    Provider<NetworkConnectivityObserver> provideNetworkConnectivityObserverProvider;

    Provider<DatabaseDao> provideDaoProvider;

    Provider<InternalDatabase> provideInternalDatabaseProvider;

    /**
     * Supplies MusicDatabase, built from the InternalDatabase singleton. Not to be confused with
     * provideDatabaseProvider2 below, which supplies the media3 DatabaseProvider.
     */
    Provider<MusicDatabase> provideDatabaseProvider;

    /**
     * The media3 DatabaseProvider, id 6, reused by both SimpleCache providers and by DownloadUtil.
     */
    Provider<DatabaseProvider> provideDatabaseProvider2;

    /**
     * Download cache, id 7.
     */
    Provider<SimpleCache> provideDownloadCacheProvider;

    /**
     * Player cache, id 8. Both cache fields have type SimpleCache, so only their ids tell them
     * apart, and exchanged ids would compile unnoticed.
     */
    Provider<SimpleCache> providePlayerCacheProvider;

    Provider<DownloadUtil> downloadUtilProvider;

    Provider<SyncUtils> syncUtilsProvider;

    Provider<ListenTogetherClient> provideListenTogetherClientProvider;

    Provider<ListenTogetherManager> provideListenTogetherManagerProvider;

    Provider<EQProfileRepository> eQProfileRepositoryProvider;

    Provider<EqualizerService> equalizerServiceProvider;

    Provider<WrappedManager> provideWrappedManagerProvider;

    Provider<WrappedAudioService> provideWrappedAudioServiceProvider;

    Provider<ObdenixWidgetManager> obdenixWidgetManagerProvider;

    /**
     * Stores the module before initialize so that SwitchingProvider cases reading
     * applicationContextModule see it. No service is created during construction.
     */
    SingletonCImpl(ApplicationContextModule applicationContextModuleParam) {
      this.applicationContextModule = applicationContextModuleParam;
      initialize(applicationContextModuleParam);

    }

    /**
     * Assigns each field a DoubleCheck-wrapped SwitchingProvider. Fields are set so that each
     * comes after those it depends on, which makes ids appear out of sequence (3 before 2, 6 to 8
     * before 5, 11 before 10). SwitchingProvider reads fields only inside get(), so all
     * assignments must finish before the first get().
     */
    @SuppressWarnings("unchecked")
    private void initialize(final ApplicationContextModule applicationContextModuleParam) {
      this.provideApplicationScopeProvider = DoubleCheck.provider(new SwitchingProvider<CoroutineScope>(singletonCImpl, 0));
      this.provideNetworkConnectivityObserverProvider = DoubleCheck.provider(new SwitchingProvider<NetworkConnectivityObserver>(singletonCImpl, 1));
      // InternalDatabase (id 3) backs both DatabaseDao (id 2) and MusicDatabase (id 4), so both
      // share one underlying database object.
      this.provideInternalDatabaseProvider = DoubleCheck.provider(new SwitchingProvider<InternalDatabase>(singletonCImpl, 3));
      this.provideDaoProvider = DoubleCheck.provider(new SwitchingProvider<DatabaseDao>(singletonCImpl, 2));
      this.provideDatabaseProvider = DoubleCheck.provider(new SwitchingProvider<MusicDatabase>(singletonCImpl, 4));
      // Id 6 builds the media3 DatabaseProvider that both caches (7, 8) and DownloadUtil (5)
      // reuse.
      this.provideDatabaseProvider2 = DoubleCheck.provider(new SwitchingProvider<DatabaseProvider>(singletonCImpl, 6));
      this.provideDownloadCacheProvider = DoubleCheck.provider(new SwitchingProvider<SimpleCache>(singletonCImpl, 7));
      this.providePlayerCacheProvider = DoubleCheck.provider(new SwitchingProvider<SimpleCache>(singletonCImpl, 8));
      // DownloadUtil (id 5) depends on ids 4, 6, 7 and 8.
      this.downloadUtilProvider = DoubleCheck.provider(new SwitchingProvider<DownloadUtil>(singletonCImpl, 5));
      this.syncUtilsProvider = DoubleCheck.provider(new SwitchingProvider<SyncUtils>(singletonCImpl, 9));
      this.provideListenTogetherClientProvider = DoubleCheck.provider(new SwitchingProvider<ListenTogetherClient>(singletonCImpl, 11));
      // ListenTogetherManager (id 10) is built from the client (id 11), so the first manager
      // request also creates the client.
      this.provideListenTogetherManagerProvider = DoubleCheck.provider(new SwitchingProvider<ListenTogetherManager>(singletonCImpl, 10));
      this.eQProfileRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<EQProfileRepository>(singletonCImpl, 12));
      this.equalizerServiceProvider = DoubleCheck.provider(new SwitchingProvider<EqualizerService>(singletonCImpl, 13));
      this.provideWrappedManagerProvider = DoubleCheck.provider(new SwitchingProvider<WrappedManager>(singletonCImpl, 14));
      this.provideWrappedAudioServiceProvider = DoubleCheck.provider(new SwitchingProvider<WrappedAudioService>(singletonCImpl, 15));
      this.obdenixWidgetManagerProvider = DoubleCheck.provider(new SwitchingProvider<ObdenixWidgetManager>(singletonCImpl, 16));
    }

    /**
     * Sets App's single injected member through injectApp2.
     */
    @Override
    public void injectApp(App app) {
      injectApp2(app);
    }

    /**
     * Returns an empty set, so nothing in this graph contributes a value to this option.
     */
    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
      return ImmutableSet.<Boolean>of();
    }

    /**
     * Each call makes a new retained-activity builder over this root, so every activity chain
     * shares these singletons.
     */
    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
      return new ActivityRetainedCBuilder(singletonCImpl);
    }

    /**
     * Service components get only this root; see ServiceCImpl for what they inject.
     */
    @Override
    public ServiceComponentBuilder serviceComponentBuilder() {
      return new ServiceCBuilder(singletonCImpl);
    }

    /**
     * Unscoped: each call constructs a new LyricsHelper from the application context and the
     * shared NetworkConnectivityObserver. MusicService and every LyricsMenuViewModel therefore
     * hold distinct helpers.
     */
    @Override
    public LyricsHelper lyricsHelper() {
      return new LyricsHelper(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule), provideNetworkConnectivityObserverProvider.get());
    }

    /**
     * Returns the DatabaseDao singleton; the first call also opens the InternalDatabase through id
     * 3.
     */
    @Override
    public DatabaseDao databaseDao() {
      return provideDaoProvider.get();
    }

    /**
     * Hands App the application-wide CoroutineScope singleton, which is created on this first
     * request.
     */
    private App injectApp2(App instance) {
      App_MembersInjector.injectApplicationScope(instance, provideApplicationScopeProvider.get());
      return instance;
    }

    /**
     * Maps each id from 0 to 16 to the factory call or constructor for one shared service. The
     * DoubleCheck around each instance means each case runs at most once per component.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Cases take their dependencies by calling other fields' get(), so one request can create
        // a chain of services. Asking for DownloadUtil (5) runs 4, which runs 3 inside it, then 6,
        // then 7 and 8, which reuse the cached 6.
        switch (id) {
          case 0: // kotlinx.coroutines.CoroutineScope 
          // Takes no input; DoubleCheck keeps the single scope, which later goes to App.
          return (T) AppModule_ProvideApplicationScopeFactory.provideApplicationScope();

          case 1: // com.obdenix.music.utils.NetworkConnectivityObserver 
          // Every case that needs a Context gets it from the stored ApplicationContextModule
          // through ApplicationContextModule_ProvideContextFactory.
          return (T) NetworkModule_ProvideNetworkConnectivityObserverFactory.provideNetworkConnectivityObserver(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 2: // com.obdenix.music.db.DatabaseDao 
          // The DAO comes from the InternalDatabase singleton, not from MusicDatabase.
          return (T) AppModule_ProvideDaoFactory.provideDao(singletonCImpl.provideInternalDatabaseProvider.get());

          case 3: // com.obdenix.music.db.InternalDatabase 
          return (T) AppModule_ProvideInternalDatabaseFactory.provideInternalDatabase(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 4: // com.obdenix.music.db.MusicDatabase 
          // MusicDatabase wraps the same InternalDatabase instance the DAO came from.
          return (T) AppModule_ProvideDatabaseFactory.provideDatabase(singletonCImpl.provideInternalDatabaseProvider.get());

          case 5: // com.obdenix.music.playback.DownloadUtil 
          // Gets both caches in download-then-player order, the reverse of the
          // player-then-download order in CachePlaylistViewModel's constructor.
          return (T) new DownloadUtil(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.provideDatabaseProvider.get(), singletonCImpl.provideDatabaseProvider2.get(), singletonCImpl.provideDownloadCacheProvider.get(), singletonCImpl.providePlayerCacheProvider.get());

          case 6: // androidx.media3.database.DatabaseProvider 
          return (T) AppModule_ProvideDatabaseProviderFactory.provideDatabaseProvider(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 7: // androidx.media3.datasource.cache.SimpleCache 
          // The download cache here and the player cache in case 8 are built from the same
          // DatabaseProvider instance.
          return (T) AppModule_ProvideDownloadCacheFactory.provideDownloadCache(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.provideDatabaseProvider2.get());

          case 8: // androidx.media3.datasource.cache.SimpleCache 
          return (T) AppModule_ProvidePlayerCacheFactory.providePlayerCache(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.provideDatabaseProvider2.get());

          case 9: // com.obdenix.music.utils.SyncUtils 
          return (T) new SyncUtils(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.provideDatabaseProvider.get());

          case 10: // com.obdenix.music.listentogether.ListenTogetherManager 
          // The manager needs the client, so this case pulls id 11 first.
          return (T) AppModule_ProvideListenTogetherManagerFactory.provideListenTogetherManager(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.provideListenTogetherClientProvider.get());

          case 11: // com.obdenix.music.listentogether.ListenTogetherClient 
          return (T) AppModule_ProvideListenTogetherClientFactory.provideListenTogetherClient(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 12: // com.obdenix.music.eq.data.EQProfileRepository 
          // Needs only the application context.
          return (T) new EQProfileRepository(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 13: // com.obdenix.music.eq.EqualizerService 
          // Constructed with no arguments; scoping makes this one instance shared by EQViewModel
          // and MusicService.
          return (T) new EqualizerService();

          case 14: // com.obdenix.music.ui.screens.wrapped.WrappedManager 
          // Needs the DAO (id 2) and so the InternalDatabase; the DAO comes before the context in
          // the argument list.
          return (T) WrappedModule_ProvideWrappedManagerFactory.provideWrappedManager(singletonCImpl.provideDaoProvider.get(), ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 15: // com.obdenix.music.ui.screens.wrapped.WrappedAudioService 
          return (T) WrappedModule_ProvideWrappedAudioServiceFactory.provideWrappedAudioService(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 16: // com.obdenix.music.widget.ObdenixWidgetManager 
          // Widget manager, id 16; in these components its only consumer is MusicService.
          return (T) new ObdenixWidgetManager(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.provideDatabaseProvider.get());

          // Only an id outside 0 to 16 reaches here.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  // Retained-activity component. It owns one ActivityRetainedLifecycle, creates activity builders,
  // and is the parent given to view-model builders from ActivityCImpl.
  private static final class ActivityRetainedCImpl extends App_HiltComponents.ActivityRetainedC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl = this;

    Provider<ActivityRetainedLifecycle> provideActivityRetainedLifecycleProvider;

    /**
     * Creates the lifecycle provider at once, but the lifecycle object itself is built only on
     * first request.
     */
    ActivityRetainedCImpl(SingletonCImpl singletonCImpl,
        SavedStateHandleHolder savedStateHandleHolderParam) {
      this.singletonCImpl = singletonCImpl;

      initialize(savedStateHandleHolderParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final SavedStateHandleHolder savedStateHandleHolderParam) {
      // Scoped with DoubleCheck, so getActivityRetainedLifecycle returns the same lifecycle object
      // for the whole life of this component.
      this.provideActivityRetainedLifecycleProvider = DoubleCheck.provider(new SwitchingProvider<ActivityRetainedLifecycle>(singletonCImpl, activityRetainedCImpl, 0));
    }

    /**
     * Every activity component built from here shares this retained component, and so shares the
     * view-model builders it feeds.
     */
    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      return new ActivityCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      return provideActivityRetainedLifecycleProvider.get();
    }

    /**
     * Single-case provider: id 0 is the only valid value, and any other throws AssertionError.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
          int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // dagger.hilt.android.ActivityRetainedLifecycle 
          return (T) ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();

          default: throw new AssertionError(id);
        }
      }
    }
  }

  // Service component: it injects ExoDownloadService and MusicService from root singletons, plus a
  // new MediaLibrarySessionCallback for each MusicService.
  private static final class ServiceCImpl extends App_HiltComponents.ServiceC {
    private final SingletonCImpl singletonCImpl;

    private final ServiceCImpl serviceCImpl = this;

    /**
     * Keeps only the root; services reach no activity-level objects.
     */
    ServiceCImpl(SingletonCImpl singletonCImpl, Service serviceParam) {
      this.singletonCImpl = singletonCImpl;


    }

    @Override
    public void injectExoDownloadService(ExoDownloadService exoDownloadService) {
      injectExoDownloadService2(exoDownloadService);
    }

    @Override
    public void injectMusicService(MusicService musicService) {
      injectMusicService2(musicService);
    }

    /**
     * The download service gets the same DownloadUtil singleton as MainActivity and
     * LibrarySongsViewModel.
     */
    private ExoDownloadService injectExoDownloadService2(ExoDownloadService instance) {
      ExoDownloadService_MembersInjector.injectDownloadUtil(instance, singletonCImpl.downloadUtilProvider.get());
      return instance;
    }

    /**
     * Sets ten members in this order. Each singleton is created on its first request, so the first
     * MusicService injection may open the databases, both caches and the listen-together client if
     * nothing else has yet.
     */
    private MusicService injectMusicService2(MusicService instance) {
      MusicService_MembersInjector.injectDatabase(instance, singletonCImpl.provideDatabaseProvider.get());
      // Unlike the other members, the lyrics helper and the session callback are new objects for
      // each injection.
      MusicService_MembersInjector.injectLyricsHelper(instance, singletonCImpl.lyricsHelper());
      MusicService_MembersInjector.injectSyncUtils(instance, singletonCImpl.syncUtilsProvider.get());
      MusicService_MembersInjector.injectMediaLibrarySessionCallback(instance, mediaLibrarySessionCallback());
      MusicService_MembersInjector.injectEqualizerService(instance, singletonCImpl.equalizerServiceProvider.get());
      MusicService_MembersInjector.injectEqProfileRepository(instance, singletonCImpl.eQProfileRepositoryProvider.get());
      MusicService_MembersInjector.injectWidgetManager(instance, singletonCImpl.obdenixWidgetManagerProvider.get());
      MusicService_MembersInjector.injectListenTogetherManager(instance, singletonCImpl.provideListenTogetherManagerProvider.get());
      // Player and download caches go to separate setters, each fed by its own provider field, so
      // the two SimpleCache instances cannot be confused here.
      MusicService_MembersInjector.injectPlayerCache(instance, singletonCImpl.providePlayerCacheProvider.get());
      MusicService_MembersInjector.injectDownloadCache(instance, singletonCImpl.provideDownloadCacheProvider.get());
      return instance;
    }

    /**
     * Unscoped factory: each call builds a new callback from the application context, the
     * MusicDatabase singleton and the DownloadUtil singleton.
     */
    MediaLibrarySessionCallback mediaLibrarySessionCallback() {
      return new MediaLibrarySessionCallback(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.provideDatabaseProvider.get(), singletonCImpl.downloadUtilProvider.get());
    }
  }
}
