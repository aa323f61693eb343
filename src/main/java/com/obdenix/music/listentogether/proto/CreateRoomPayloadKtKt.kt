/*
 * Adds copy, which starts from toBuilder() so fields the block leaves alone keep their current
 * values while the receiver stays unchanged; JvmSynthetic hides it from Java.
 */
@file:kotlin.jvm.JvmName("CreateRoomPayloadKtKt")
@file:kotlin.jvm.JvmMultifileClass

package com.obdenix.music.listentogether.proto

@kotlin.jvm.JvmSynthetic
public inline fun com.obdenix.music.listentogether.proto.Listentogether.CreateRoomPayload.copy(block: com.obdenix.music.listentogether.proto.CreateRoomPayloadKt.Dsl.() -> kotlin.Unit): com.obdenix.music.listentogether.proto.Listentogether.CreateRoomPayload =
  com.obdenix.music.listentogether.proto.CreateRoomPayloadKt.Dsl._create(this.toBuilder()).apply { block() }._build()
