/*
 * reconnectPayload builds a ReconnectPayload by applying the block to an empty builder. copy does
 * the same from an existing message's builder, leaving that message as it was.
 */
package com.obdenix.music.listentogether.proto

@kotlin.jvm.JvmName("_initializereconnectPayload")
public inline fun reconnectPayload(block: com.obdenix.music.listentogether.proto.ReconnectPayloadKt.Dsl.() -> kotlin.Unit): com.obdenix.music.listentogether.proto.Listentogether.ReconnectPayload =
  com.obdenix.music.listentogether.proto.ReconnectPayloadKt.Dsl._create(com.obdenix.music.listentogether.proto.Listentogether.ReconnectPayload.newBuilder()).apply { block() }._build()
/**
 * Fields the block leaves alone keep the receiver's values, so copy { clearSessionToken() } yields
 * an otherwise identical message with an empty token.
 */
@kotlin.jvm.JvmSynthetic
@kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
public inline fun com.obdenix.music.listentogether.proto.Listentogether.ReconnectPayload.copy(block: com.obdenix.music.listentogether.proto.ReconnectPayloadKt.Dsl.() -> kotlin.Unit): com.obdenix.music.listentogether.proto.Listentogether.ReconnectPayload =
  com.obdenix.music.listentogether.proto.ReconnectPayloadKt.Dsl._create(this.toBuilder()).apply { block() }._build()
