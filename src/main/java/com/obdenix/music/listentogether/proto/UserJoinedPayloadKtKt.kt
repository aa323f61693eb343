/*
 * Builds a UserJoinedPayload from a DSL block, starting from an empty builder.
 */
package com.obdenix.music.listentogether.proto

@kotlin.jvm.JvmName("-initializeuserJoinedPayload")
inline fun userJoinedPayload(block: UserJoinedPayloadKt.Dsl.() -> Unit): Listentogether.UserJoinedPayload =
  UserJoinedPayloadKt.Dsl._create(Listentogether.UserJoinedPayload.newBuilder()).apply { block() }._build()
/**
 * toBuilder() seeds the DSL with this message's fields, which the block may overwrite.
 */
inline fun Listentogether.UserJoinedPayload.copy(block: UserJoinedPayloadKt.Dsl.() -> Unit):
    Listentogether.UserJoinedPayload =
  UserJoinedPayloadKt.Dsl._create(this.toBuilder()).apply { block() }._build()
