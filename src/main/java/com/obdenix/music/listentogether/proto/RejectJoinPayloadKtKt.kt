/*
 * rejectJoinPayload applies a block to a new, empty builder and returns the built message. copy
 * applies the block to a builder seeded from an existing message.
 */
package com.obdenix.music.listentogether.proto

@kotlin.jvm.JvmName("_initializerejectJoinPayload")
public inline fun rejectJoinPayload(block: com.obdenix.music.listentogether.proto.RejectJoinPayloadKt.Dsl.() -> kotlin.Unit): com.obdenix.music.listentogether.proto.Listentogether.RejectJoinPayload =
  com.obdenix.music.listentogether.proto.RejectJoinPayloadKt.Dsl._create(com.obdenix.music.listentogether.proto.Listentogether.RejectJoinPayload.newBuilder()).apply { block() }._build()
/**
 * The receiver stays as it was. For example, copy { reason = "full" } keeps userId and replaces
 * only reason in the new message.
 */
@kotlin.jvm.JvmSynthetic
@kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
public inline fun com.obdenix.music.listentogether.proto.Listentogether.RejectJoinPayload.copy(block: com.obdenix.music.listentogether.proto.RejectJoinPayloadKt.Dsl.() -> kotlin.Unit): com.obdenix.music.listentogether.proto.Listentogether.RejectJoinPayload =
  com.obdenix.music.listentogether.proto.RejectJoinPayloadKt.Dsl._create(this.toBuilder()).apply { block() }._build()
