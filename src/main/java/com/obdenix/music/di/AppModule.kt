/*
 * Tells Hilt how to build app-wide singletons: a coroutine scope, the Room database with its two
 * wrappers, the media3 database provider, two SimpleCache instances, and the listen-together
 * client and manager. Providers take each other's results as parameters, so one InternalDatabase
 * backs both MusicDatabase and DatabaseDao, and one DatabaseProvider backs both caches.
 */
package com.obdenix.music.di

import android.content.Context
import androidx.media3.database.DatabaseProvider
import androidx.media3.database.StandaloneDatabaseProvider
import androidx.media3.datasource.cache.LeastRecentlyUsedCacheEvictor
import androidx.media3.datasource.cache.NoOpCacheEvictor
import androidx.media3.datasource.cache.SimpleCache
import androidx.room.Room
import com.obdenix.music.db.DatabaseDao
import com.obdenix.music.db.InternalDatabase
import com.obdenix.music.db.MusicDatabase
import com.obdenix.music.listentogether.ListenTogetherClient
import com.obdenix.music.listentogether.ListenTogetherManager
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import java.io.File
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object AppModule {
    /**
     * SupervisorJob keeps a failing child from cancelling its siblings or the scope, and work
     * defaults to Dispatchers.Default.
     */
    @Singleton
    @Provides
    fun provideApplicationScope(): CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    @Singleton
    @Provides
    fun provideInternalDatabase(@ApplicationContext context: Context): InternalDatabase =
        Room.databaseBuilder(context, InternalDatabase::class.java, "song.db").build()

    @Singleton
    @Provides
    fun provideDatabase(database: InternalDatabase): MusicDatabase = MusicDatabase(database)

    /**
     * Both this DAO and MusicDatabase's delegate come from the one singleton InternalDatabase.
     */
    @Singleton
    @Provides
    fun provideDao(database: InternalDatabase): DatabaseDao = database.getDao()

    @Singleton
    @Provides
    fun provideDatabaseProvider(@ApplicationContext context: Context): DatabaseProvider =
        StandaloneDatabaseProvider(context)

    /**
     * One directory may back only one SimpleCache at a time, so the player cache uses exoplayer
     * under cacheDir and the download cache uses download under filesDir.
     */
    @Singleton
    @Provides
    fun providePlayerCache(@ApplicationContext context: Context, databaseProvider: DatabaseProvider): SimpleCache =
        SimpleCache(
            File(context.cacheDir, "exoplayer"),
            LeastRecentlyUsedCacheEvictor(PLAYER_CACHE_BYTES),
            databaseProvider,
        )

    /**
     * NoOpCacheEvictor never removes entries, so downloads stay until they are deleted explicitly.
     */
    @Singleton
    @Provides
    fun provideDownloadCache(@ApplicationContext context: Context, databaseProvider: DatabaseProvider): SimpleCache =
        SimpleCache(File(context.filesDir, "download"), NoOpCacheEvictor(), databaseProvider)

    @Singleton
    @Provides
    fun provideListenTogetherClient(@ApplicationContext context: Context): ListenTogetherClient =
        ListenTogetherClient(context)

    @Singleton
    @Provides
    fun provideListenTogetherManager(
        @ApplicationContext context: Context,
        client: ListenTogetherClient,
    ): ListenTogetherManager = ListenTogetherManager(client, context)

    /**
     * 512 * 1024 * 1024 = 536,870,912 bytes, the size past which LRU eviction starts removing the
     * least recently used entries.
     */
    private const val PLAYER_CACHE_BYTES = 512L * 1024 * 1024
}
