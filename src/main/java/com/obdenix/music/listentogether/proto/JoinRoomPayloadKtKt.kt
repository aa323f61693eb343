/*
 * Builds a JoinRoomPayload by running a Dsl block over a fresh builder.
 */
package com.obdenix.music.listentogether.proto

@kotlin.jvm.JvmName("_initializejoinRoomPayload")
inline fun joinRoomPayload(block: JoinRoomPayloadKt.Dsl.() -> kotlin.Unit): Listentogether.JoinRoomPayload =
    JoinRoomPayloadKt.Dsl._create(Listentogether.JoinRoomPayload.newBuilder()).apply { block() }._build()
/**
 * Copies the receiver into a builder first, leaving the receiver unchanged.
 */
inline fun Listentogether.JoinRoomPayload.copy(block: JoinRoomPayloadKt.Dsl.() -> kotlin.Unit): Listentogether.JoinRoomPayload =
    JoinRoomPayloadKt.Dsl._create(this.toBuilder()).apply { block() }._build()
