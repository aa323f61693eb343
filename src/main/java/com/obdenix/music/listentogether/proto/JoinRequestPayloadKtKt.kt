/*
 * Builds a JoinRequestPayload from a Dsl block applied to an empty builder.
 */
package com.obdenix.music.listentogether.proto

@kotlin.jvm.JvmName("_initializejoinRequestPayload")
inline fun joinRequestPayload(block: JoinRequestPayloadKt.Dsl.() -> kotlin.Unit): Listentogether.JoinRequestPayload =
    JoinRequestPayloadKt.Dsl._create(Listentogether.JoinRequestPayload.newBuilder()).apply { block() }._build()
/**
 * Edits a builder made from the receiver, so only the fields the block sets differ in the result.
 */
inline fun Listentogether.JoinRequestPayload.copy(block: JoinRequestPayloadKt.Dsl.() -> kotlin.Unit): Listentogether.JoinRequestPayload =
    JoinRequestPayloadKt.Dsl._create(this.toBuilder()).apply { block() }._build()
