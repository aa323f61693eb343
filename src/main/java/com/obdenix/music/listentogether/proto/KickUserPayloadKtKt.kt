/*
 * Builds a KickUserPayload by applying a Dsl block to an empty builder.
 */
package com.obdenix.music.listentogether.proto

@kotlin.jvm.JvmName("_initializekickUserPayload")
inline fun kickUserPayload(block: KickUserPayloadKt.Dsl.() -> kotlin.Unit): Listentogether.KickUserPayload =
    KickUserPayloadKt.Dsl._create(Listentogether.KickUserPayload.newBuilder()).apply { block() }._build()
/**
 * Starts from the receiver's fields, which the block may overwrite; the receiver keeps its own
 * values.
 */
inline fun Listentogether.KickUserPayload.copy(block: KickUserPayloadKt.Dsl.() -> kotlin.Unit): Listentogether.KickUserPayload =
    KickUserPayloadKt.Dsl._create(this.toBuilder()).apply { block() }._build()
