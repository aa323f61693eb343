/*
 * Builds TrackInfo messages through the Dsl: trackInfo starts from an empty builder, and copy
 * starts from the receiver's toBuilder, so the original message is left unchanged.
 */
@file:JvmName("TrackInfoKtKt")

package com.obdenix.music.listentogether.proto

/**
 * The hyphenated JVM name is not a valid Java identifier.
 */
@kotlin.jvm.JvmName("-initializetrackInfo")
inline fun trackInfo(block: com.obdenix.music.listentogether.proto.TrackInfoKt.Dsl.() -> Unit): Listentogether.TrackInfo =
  com.obdenix.music.listentogether.proto.TrackInfoKt.Dsl._create(Listentogether.TrackInfo.newBuilder()).apply { block() }._build()

@kotlin.jvm.JvmSynthetic
inline fun Listentogether.TrackInfo.copy(block: com.obdenix.music.listentogether.proto.TrackInfoKt.Dsl.() -> Unit): Listentogether.TrackInfo =
  com.obdenix.music.listentogether.proto.TrackInfoKt.Dsl._create(this.toBuilder()).apply { block() }._build()
