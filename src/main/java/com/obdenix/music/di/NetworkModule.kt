/*
 * Binds one NetworkConnectivityObserver, built on the application context, in the app-wide Hilt
 * component. ListenTogetherClient builds its own observer directly instead of injecting this one.
 */
package com.obdenix.music.di

import android.content.Context
import com.obdenix.music.utils.NetworkConnectivityObserver
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object NetworkModule {
    @Singleton
    @Provides
    fun provideNetworkConnectivityObserver(@ApplicationContext context: Context): NetworkConnectivityObserver =
        NetworkConnectivityObserver(context)
}
