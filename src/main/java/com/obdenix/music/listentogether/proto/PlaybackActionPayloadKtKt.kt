/*
 * Entry points for the PlaybackActionPayload Dsl. playbackActionPayload runs a block against a
 * fresh, empty builder and builds the result, copy does the same starting from an existing
 * message, and trackInfoOrNull reports an unset trackInfo as null.
 */
package com.obdenix.music.listentogether.proto

@kotlin.jvm.JvmName("_initializeplaybackActionPayload")
public inline fun playbackActionPayload(block: com.obdenix.music.listentogether.proto.PlaybackActionPayloadKt.Dsl.() -> kotlin.Unit): com.obdenix.music.listentogether.proto.Listentogether.PlaybackActionPayload =
  com.obdenix.music.listentogether.proto.PlaybackActionPayloadKt.Dsl._create(com.obdenix.music.listentogether.proto.Listentogether.PlaybackActionPayload.newBuilder()).apply { block() }._build()
/**
 * Starts from toBuilder, so fields the block doesn't touch keep the receiver's values. The
 * receiver itself stays unchanged and a new message is returned.
 */
@kotlin.jvm.JvmSynthetic
@kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
public inline fun com.obdenix.music.listentogether.proto.Listentogether.PlaybackActionPayload.copy(block: com.obdenix.music.listentogether.proto.PlaybackActionPayloadKt.Dsl.() -> kotlin.Unit): com.obdenix.music.listentogether.proto.Listentogether.PlaybackActionPayload =
  com.obdenix.music.listentogether.proto.PlaybackActionPayloadKt.Dsl._create(this.toBuilder()).apply { block() }._build()
/**
 * Works on both messages and builders through the OrBuilder interface, which is how the Dsl's own
 * trackInfoOrNull reaches it.
 */
public val com.obdenix.music.listentogether.proto.Listentogether.PlaybackActionPayloadOrBuilder.trackInfoOrNull: com.obdenix.music.listentogether.proto.Listentogether.TrackInfo?
  get() = if (hasTrackInfo()) getTrackInfo() else null
