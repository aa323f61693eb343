/*
 * Adds ErrorPayload.copy: from a payload with code "X" and message "Y", copy { message = "Z" }
 * yields code "X" and message "Z", and the original is left intact.
 */
@file:kotlin.jvm.JvmName("ErrorPayloadKtKt")
@file:kotlin.jvm.JvmMultifileClass

package com.obdenix.music.listentogether.proto

@kotlin.jvm.JvmSynthetic
public inline fun com.obdenix.music.listentogether.proto.Listentogether.ErrorPayload.copy(block: com.obdenix.music.listentogether.proto.ErrorPayloadKt.Dsl.() -> kotlin.Unit): com.obdenix.music.listentogether.proto.Listentogether.ErrorPayload =
  com.obdenix.music.listentogether.proto.ErrorPayloadKt.Dsl._create(this.toBuilder()).apply { block() }._build()
