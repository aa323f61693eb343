package com.obdenix.music.listentogether.proto

/**
 * Fields the block never sets keep their defaults.
 */
@kotlin.jvm.JvmName("_initializesuggestTrackPayload")
inline fun suggestTrackPayload(block: SuggestTrackPayloadKt.Dsl.() -> Unit): Listentogether.SuggestTrackPayload =
    SuggestTrackPayloadKt.Dsl._create(Listentogether.SuggestTrackPayload.newBuilder()).apply { block() }._build()

/**
 * Edits a builder taken from this message; the receiver itself stays unchanged.
 */
inline fun Listentogether.SuggestTrackPayload.copy(block: SuggestTrackPayloadKt.Dsl.() -> Unit): Listentogether.SuggestTrackPayload =
    SuggestTrackPayloadKt.Dsl._create(this.toBuilder()).apply { block() }._build()

val Listentogether.SuggestTrackPayloadOrBuilder.trackInfoOrNull: Listentogether.TrackInfo?
  get() = if (hasTrackInfo()) getTrackInfo() else null
