/*
 * Adds JoinApprovedPayload.copy, seeding the builder via toBuilder(): copy { sessionToken = "t2" }
 * keeps roomCode, userId and state and replaces only the token.
 */
@file:kotlin.jvm.JvmName("JoinApprovedPayloadKtKt")
@file:kotlin.jvm.JvmMultifileClass

package com.obdenix.music.listentogether.proto

@kotlin.jvm.JvmSynthetic
public inline fun com.obdenix.music.listentogether.proto.Listentogether.JoinApprovedPayload.copy(block: com.obdenix.music.listentogether.proto.JoinApprovedPayloadKt.Dsl.() -> kotlin.Unit): com.obdenix.music.listentogether.proto.Listentogether.JoinApprovedPayload =
  com.obdenix.music.listentogether.proto.JoinApprovedPayloadKt.Dsl._create(this.toBuilder()).apply { block() }._build()
