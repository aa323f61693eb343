package com.obdenix.music.listentogether.proto

/**
 * Fields the block leaves unset keep their defaults; trackInfo then reports hasTrackInfo as false.
 */
@kotlin.jvm.JvmName("_initializesuggestionApprovedPayload")
inline fun suggestionApprovedPayload(block: SuggestionApprovedPayloadKt.Dsl.() -> Unit): Listentogether.SuggestionApprovedPayload =
    SuggestionApprovedPayloadKt.Dsl._create(Listentogether.SuggestionApprovedPayload.newBuilder()).apply { block() }._build()
/**
 * Starts from this message's values; the receiver is not modified.
 */
inline fun Listentogether.SuggestionApprovedPayload.copy(block: SuggestionApprovedPayloadKt.Dsl.() -> Unit): Listentogether.SuggestionApprovedPayload =
    SuggestionApprovedPayloadKt.Dsl._create(this.toBuilder()).apply { block() }._build()
val Listentogether.SuggestionApprovedPayloadOrBuilder.trackInfoOrNull: Listentogether.TrackInfo?
  get() = if (hasTrackInfo()) getTrackInfo() else null
