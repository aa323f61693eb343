/*
 * Builds a KickedPayload from a Dsl block run over a new builder.
 */
package com.obdenix.music.listentogether.proto

@kotlin.jvm.JvmName("_initializekickedPayload")
inline fun kickedPayload(block: KickedPayloadKt.Dsl.() -> kotlin.Unit): Listentogether.KickedPayload =
    KickedPayloadKt.Dsl._create(Listentogether.KickedPayload.newBuilder()).apply { block() }._build()
/**
 * Works on a builder copied from the receiver, so the receiver is left as it was.
 */
inline fun Listentogether.KickedPayload.copy(block: KickedPayloadKt.Dsl.() -> kotlin.Unit): Listentogether.KickedPayload =
    KickedPayloadKt.Dsl._create(this.toBuilder()).apply { block() }._build()
