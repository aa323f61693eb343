/*
 * Entry functions for the ReconnectedPayload Dsl. reconnectedPayload builds from an empty builder,
 * copy builds from an existing message's builder, and stateOrNull maps an unset state to null.
 */
package com.obdenix.music.listentogether.proto

@kotlin.jvm.JvmName("_initializereconnectedPayload")
public inline fun reconnectedPayload(block: com.obdenix.music.listentogether.proto.ReconnectedPayloadKt.Dsl.() -> kotlin.Unit): com.obdenix.music.listentogether.proto.Listentogether.ReconnectedPayload =
  com.obdenix.music.listentogether.proto.ReconnectedPayloadKt.Dsl._create(com.obdenix.music.listentogether.proto.Listentogether.ReconnectedPayload.newBuilder()).apply { block() }._build()
/**
 * Returns a new message and leaves the receiver as it was. Fields the block leaves untouched carry
 * over from the receiver.
 */
@kotlin.jvm.JvmSynthetic
@kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
public inline fun com.obdenix.music.listentogether.proto.Listentogether.ReconnectedPayload.copy(block: com.obdenix.music.listentogether.proto.ReconnectedPayloadKt.Dsl.() -> kotlin.Unit): com.obdenix.music.listentogether.proto.Listentogether.ReconnectedPayload =
  com.obdenix.music.listentogether.proto.ReconnectedPayloadKt.Dsl._create(this.toBuilder()).apply { block() }._build()
/**
 * Because the Dsl passes its builder here, this one definition serves messages, builders and the
 * Dsl scope alike.
 */
public val com.obdenix.music.listentogether.proto.Listentogether.ReconnectedPayloadOrBuilder.stateOrNull: com.obdenix.music.listentogether.proto.Listentogether.RoomState?
  get() = if (hasState()) getState() else null
