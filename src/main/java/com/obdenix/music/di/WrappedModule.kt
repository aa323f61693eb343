/*
 * Binds the two Wrapped services in the app-wide Hilt component, one instance each. WrappedManager
 * also takes the DatabaseDao binding that AppModule supplies, so the DAO and its database are
 * resolved first; WrappedAudioService needs only the application context.
 */
package com.obdenix.music.di

import android.content.Context
import com.obdenix.music.db.DatabaseDao
import com.obdenix.music.ui.screens.wrapped.WrappedAudioService
import com.obdenix.music.ui.screens.wrapped.WrappedManager
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object WrappedModule {
    @Singleton
    @Provides
    fun provideWrappedManager(databaseDao: DatabaseDao, @ApplicationContext context: Context): WrappedManager =
        WrappedManager(databaseDao, context)

    @Singleton
    @Provides
    fun provideWrappedAudioService(@ApplicationContext context: Context): WrappedAudioService =
        WrappedAudioService(context)
}
