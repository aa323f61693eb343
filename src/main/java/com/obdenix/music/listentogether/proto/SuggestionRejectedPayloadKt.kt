package com.obdenix.music.listentogether.proto

/**
 * Fields the block leaves alone keep their defaults.
 */
@kotlin.jvm.JvmName("_initializesuggestionRejectedPayload")
inline fun suggestionRejectedPayload(block: SuggestionRejectedPayloadKt.Dsl.() -> Unit): Listentogether.SuggestionRejectedPayload =
    SuggestionRejectedPayloadKt.Dsl._create(Listentogether.SuggestionRejectedPayload.newBuilder()).apply { block() }._build()
/**
 * Returns a new message; the receiver stays unchanged.
 */
inline fun Listentogether.SuggestionRejectedPayload.copy(block: SuggestionRejectedPayloadKt.Dsl.() -> Unit): Listentogether.SuggestionRejectedPayload =
    SuggestionRejectedPayloadKt.Dsl._create(this.toBuilder()).apply { block() }._build()
