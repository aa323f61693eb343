/*
 * Adds two helpers for RoomState. copy rebuilds a changed message from toBuilder, and
 * currentTrackOrNull turns an unset currentTrack into null on both messages and builders.
 */
@file:JvmName("RoomStateKtKt")
@file:JvmMultifileClass

package com.obdenix.music.listentogether.proto

public inline fun Listentogether.RoomState.copy(block: com.obdenix.music.listentogether.proto.RoomStateKt.Dsl.() -> Unit): Listentogether.RoomState =
  com.obdenix.music.listentogether.proto.RoomStateKt.Dsl._create(this.toBuilder()).apply { block() }._build()
public val Listentogether.RoomStateOrBuilder.currentTrackOrNull: Listentogether.TrackInfo?
  get() = if (hasCurrentTrack()) getCurrentTrack() else null
