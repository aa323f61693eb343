/*
 * Adds HostChangedPayload.copy; JvmMultifileClass with the same JvmName merges it with the factory
 * into one HostChangedPayloadKtKt facade class, and JvmSynthetic keeps it out of Java.
 */
@file:kotlin.jvm.JvmName("HostChangedPayloadKtKt")
@file:kotlin.jvm.JvmMultifileClass

package com.obdenix.music.listentogether.proto

@kotlin.jvm.JvmSynthetic
public inline fun com.obdenix.music.listentogether.proto.Listentogether.HostChangedPayload.copy(block: com.obdenix.music.listentogether.proto.HostChangedPayloadKt.Dsl.() -> kotlin.Unit): com.obdenix.music.listentogether.proto.Listentogether.HostChangedPayload =
  com.obdenix.music.listentogether.proto.HostChangedPayloadKt.Dsl._create(this.toBuilder()).apply { block() }._build()
