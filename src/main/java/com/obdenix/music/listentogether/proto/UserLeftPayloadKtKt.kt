/*
 * Exposes userLeftPayload for a new message and copy for an edited one, both through the same Dsl.
 */
package com.obdenix.music.listentogether.proto

@kotlin.jvm.JvmName("-initializeuserLeftPayload")
inline fun userLeftPayload(block: UserLeftPayloadKt.Dsl.() -> Unit): Listentogether.UserLeftPayload =
  UserLeftPayloadKt.Dsl._create(Listentogether.UserLeftPayload.newBuilder()).apply { block() }._build()
inline fun Listentogether.UserLeftPayload.copy(block: UserLeftPayloadKt.Dsl.() -> Unit):
    Listentogether.UserLeftPayload =
  UserLeftPayloadKt.Dsl._create(this.toBuilder()).apply { block() }._build()
