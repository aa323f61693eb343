/*
 * Returns a changed copy of a RoomCreatedPayload: toBuilder fills a new builder with the
 * receiver's fields, and the block overrides some of them.
 */
@file:JvmName("RoomCreatedPayloadKtKt")
@file:JvmMultifileClass

package com.obdenix.music.listentogether.proto

public inline fun Listentogether.RoomCreatedPayload.copy(block: com.obdenix.music.listentogether.proto.RoomCreatedPayloadKt.Dsl.() -> Unit): Listentogether.RoomCreatedPayload =
  com.obdenix.music.listentogether.proto.RoomCreatedPayloadKt.Dsl._create(this.toBuilder()).apply { block() }._build()
