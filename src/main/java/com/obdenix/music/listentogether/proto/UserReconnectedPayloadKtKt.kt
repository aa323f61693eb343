/*
 * Applies a DSL block to a new or copied builder and returns the built UserReconnectedPayload.
 */
package com.obdenix.music.listentogether.proto

/**
 * Its hyphenated JvmName is not a valid Java identifier, so Java code cannot call it.
 */
@kotlin.jvm.JvmName("-initializeuserReconnectedPayload")
inline fun userReconnectedPayload(block: UserReconnectedPayloadKt.Dsl.() -> Unit): Listentogether.UserReconnectedPayload =
  UserReconnectedPayloadKt.Dsl._create(Listentogether.UserReconnectedPayload.newBuilder()).apply { block() }._build()
inline fun Listentogether.UserReconnectedPayload.copy(block: UserReconnectedPayloadKt.Dsl.() -> Unit):
    Listentogether.UserReconnectedPayload =
  UserReconnectedPayloadKt.Dsl._create(this.toBuilder()).apply { block() }._build()
