/*
 * Returns a changed copy of a ServerCapabilities message. The receiver stays unchanged because
 * edits go only to the builder made by toBuilder.
 */
@file:JvmName("ServerCapabilitiesKtKt")
@file:JvmMultifileClass

package com.obdenix.music.listentogether.proto

public inline fun Listentogether.ServerCapabilities.copy(block: com.obdenix.music.listentogether.proto.ServerCapabilitiesKt.Dsl.() -> Unit): Listentogether.ServerCapabilities =
  com.obdenix.music.listentogether.proto.ServerCapabilitiesKt.Dsl._create(this.toBuilder()).apply { block() }._build()
