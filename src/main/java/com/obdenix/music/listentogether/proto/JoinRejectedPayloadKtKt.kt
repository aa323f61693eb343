/*
 * Builds a JoinRejectedPayload by running a Dsl block on a fresh builder and returning the result.
 */
package com.obdenix.music.listentogether.proto

@kotlin.jvm.JvmName("_initializejoinRejectedPayload")
inline fun joinRejectedPayload(block: JoinRejectedPayloadKt.Dsl.() -> kotlin.Unit): Listentogether.JoinRejectedPayload =
    JoinRejectedPayloadKt.Dsl._create(Listentogether.JoinRejectedPayload.newBuilder()).apply { block() }._build()
/**
 * Starts from the receiver's values, so fields the block leaves alone carry over, and the receiver
 * itself stays unchanged.
 */
inline fun Listentogether.JoinRejectedPayload.copy(block: JoinRejectedPayloadKt.Dsl.() -> kotlin.Unit): Listentogether.JoinRejectedPayload =
    JoinRejectedPayloadKt.Dsl._create(this.toBuilder()).apply { block() }._build()
