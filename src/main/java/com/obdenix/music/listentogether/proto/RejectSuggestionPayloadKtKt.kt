/*
 * Copies a RejectSuggestionPayload by loading its fields into a new builder, applying the block's
 * changes and building a new message, which leaves the receiver unchanged.
 */
@file:JvmName("RejectSuggestionPayloadKtKt")
@file:JvmMultifileClass

package com.obdenix.music.listentogether.proto

public inline fun Listentogether.RejectSuggestionPayload.copy(block: com.obdenix.music.listentogether.proto.RejectSuggestionPayloadKt.Dsl.() -> Unit): Listentogether.RejectSuggestionPayload =
  com.obdenix.music.listentogether.proto.RejectSuggestionPayloadKt.Dsl._create(this.toBuilder()).apply { block() }._build()
