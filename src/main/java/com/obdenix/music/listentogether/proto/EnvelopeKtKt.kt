/*
 * Adds Envelope.copy, which edits a builder seeded by toBuilder(): copy { compressed = true }
 * keeps type and payload and changes only that flag.
 */
@file:kotlin.jvm.JvmName("EnvelopeKtKt")
@file:kotlin.jvm.JvmMultifileClass

package com.obdenix.music.listentogether.proto

@kotlin.jvm.JvmSynthetic
public inline fun com.obdenix.music.listentogether.proto.Listentogether.Envelope.copy(block: com.obdenix.music.listentogether.proto.EnvelopeKt.Dsl.() -> kotlin.Unit): com.obdenix.music.listentogether.proto.Listentogether.Envelope =
  com.obdenix.music.listentogether.proto.EnvelopeKt.Dsl._create(this.toBuilder()).apply { block() }._build()
