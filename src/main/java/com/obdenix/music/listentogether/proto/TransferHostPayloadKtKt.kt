/*
 * Entry points for TransferHostPayload messages: the block runs against a Dsl over a new builder
 * or over a copy of the receiver, and the result is built once the block returns.
 */
@file:JvmName("TransferHostPayloadKtKt")

package com.obdenix.music.listentogether.proto

@kotlin.jvm.JvmName("-initializetransferHostPayload")
inline fun transferHostPayload(block: com.obdenix.music.listentogether.proto.TransferHostPayloadKt.Dsl.() -> Unit): Listentogether.TransferHostPayload =
  com.obdenix.music.listentogether.proto.TransferHostPayloadKt.Dsl._create(Listentogether.TransferHostPayload.newBuilder()).apply { block() }._build()

/**
 * Fields the block does not assign keep the receiver's values.
 */
@kotlin.jvm.JvmSynthetic
inline fun Listentogether.TransferHostPayload.copy(block: com.obdenix.music.listentogether.proto.TransferHostPayloadKt.Dsl.() -> Unit): Listentogether.TransferHostPayload =
  com.obdenix.music.listentogether.proto.TransferHostPayloadKt.Dsl._create(this.toBuilder()).apply { block() }._build()
