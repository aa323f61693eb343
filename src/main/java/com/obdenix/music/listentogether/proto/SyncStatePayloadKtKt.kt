/*
 * Top-level entry points for building SyncStatePayload messages: a fresh builder or a copy of an
 * existing message is wrapped in the Dsl, the caller's block changes it, and the result is built
 * once the block returns.
 */
@file:JvmName("SyncStatePayloadKtKt")

package com.obdenix.music.listentogether.proto

@kotlin.jvm.JvmName("-initializesyncStatePayload")
inline fun syncStatePayload(block: com.obdenix.music.listentogether.proto.SyncStatePayloadKt.Dsl.() -> Unit): Listentogether.SyncStatePayload =
  com.obdenix.music.listentogether.proto.SyncStatePayloadKt.Dsl._create(Listentogether.SyncStatePayload.newBuilder()).apply { block() }._build()

/**
 * Returns null when no track is set, which the plain getter cannot signal; it works on messages
 * and builders alike.
 */
val Listentogether.SyncStatePayloadOrBuilder.currentTrackOrNull: Listentogether.TrackInfo?
  get() = if (hasCurrentTrack()) getCurrentTrack() else null

@kotlin.jvm.JvmSynthetic
inline fun Listentogether.SyncStatePayload.copy(block: com.obdenix.music.listentogether.proto.SyncStatePayloadKt.Dsl.() -> Unit): Listentogether.SyncStatePayload =
  com.obdenix.music.listentogether.proto.SyncStatePayloadKt.Dsl._create(this.toBuilder()).apply { block() }._build()
