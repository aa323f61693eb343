package com.obdenix.music.listentogether.proto

/**
 * Starts from an empty builder; only fields the block assigns differ from their defaults.
 */
@kotlin.jvm.JvmName("_initializesuggestionReceivedPayload")
inline fun suggestionReceivedPayload(block: SuggestionReceivedPayloadKt.Dsl.() -> Unit): Listentogether.SuggestionReceivedPayload =
    SuggestionReceivedPayloadKt.Dsl._create(Listentogether.SuggestionReceivedPayload.newBuilder()).apply { block() }._build()
/**
 * Returns a new message; this one stays unchanged.
 */
inline fun Listentogether.SuggestionReceivedPayload.copy(block: SuggestionReceivedPayloadKt.Dsl.() -> Unit): Listentogether.SuggestionReceivedPayload =
    SuggestionReceivedPayloadKt.Dsl._create(this.toBuilder()).apply { block() }._build()
val Listentogether.SuggestionReceivedPayloadOrBuilder.trackInfoOrNull: Listentogether.TrackInfo?
  get() = if (hasTrackInfo()) getTrackInfo() else null
