/*
 * Entry points for UserDisconnectedPayload: userDisconnectedPayload builds from an empty builder,
 * and copy starts from toBuilder so the block overrides only the fields it assigns.
 */
@file:JvmName("UserDisconnectedPayloadKtKt")

package com.obdenix.music.listentogether.proto

@kotlin.jvm.JvmName("-initializeuserDisconnectedPayload")
inline fun userDisconnectedPayload(block: com.obdenix.music.listentogether.proto.UserDisconnectedPayloadKt.Dsl.() -> Unit): Listentogether.UserDisconnectedPayload =
  com.obdenix.music.listentogether.proto.UserDisconnectedPayloadKt.Dsl._create(Listentogether.UserDisconnectedPayload.newBuilder()).apply { block() }._build()

/**
 * JvmSynthetic keeps this extension out of Java's view.
 */
@kotlin.jvm.JvmSynthetic
inline fun Listentogether.UserDisconnectedPayload.copy(block: com.obdenix.music.listentogether.proto.UserDisconnectedPayloadKt.Dsl.() -> Unit): Listentogether.UserDisconnectedPayload =
  com.obdenix.music.listentogether.proto.UserDisconnectedPayloadKt.Dsl._create(this.toBuilder()).apply { block() }._build()
