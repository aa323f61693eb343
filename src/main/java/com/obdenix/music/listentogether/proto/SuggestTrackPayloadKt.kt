/*
 * Builds and copies SuggestTrackPayload messages through a Kotlin builder block. Both
 * suggestTrackPayload and copy wrap a protobuf builder in a Dsl, run the caller's block against
 * it, then call _build. Every property the block sets or clears writes straight into that one
 * builder. The only field, trackInfo, can be read as a plain value, tested with hasTrackInfo, or
 * read as null when it is unset.
 */
package com.obdenix.music.listentogether.proto

@kotlin.jvm.JvmName("_initializesuggestTrackPayload")
inline fun suggestTrackPayload(block: SuggestTrackPayloadKt.Dsl.() -> Unit): Listentogether.SuggestTrackPayload =
    SuggestTrackPayloadKt.Dsl._create(Listentogether.SuggestTrackPayload.newBuilder()).apply { block() }._build()

object SuggestTrackPayloadKt {
    @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
    @com.google.protobuf.kotlin.ProtoDslMarker
    class Dsl private constructor(
        private val _builder: Listentogether.SuggestTrackPayload.Builder,
    ) {
        companion object {
            @kotlin.jvm.JvmSynthetic
            @kotlin.PublishedApi
            internal fun _create(builder: Listentogether.SuggestTrackPayload.Builder): Dsl = Dsl(builder)
        }

        @kotlin.jvm.JvmSynthetic
        @kotlin.PublishedApi
        internal fun _build(): Listentogether.SuggestTrackPayload = _builder.build()

        var trackInfo: Listentogether.TrackInfo
            @JvmName("getTrackInfo")
            get() = _builder.getTrackInfo()
            @JvmName("setTrackInfo")
            set(value) {
                _builder.setTrackInfo(value)
            }

        fun clearTrackInfo() {
            _builder.clearTrackInfo()
        }

        /**
         * @return Whether the trackInfo field is set.
         */
        fun hasTrackInfo(): Boolean = _builder.hasTrackInfo()

        /**
         * Member extension, so it is usable only with a Dsl receiver, that is, inside the block;
         * it reads through the OrBuilder extension at the end of the file.
         */
        val SuggestTrackPayloadKt.Dsl.trackInfoOrNull: Listentogether.TrackInfo?
            get() = _builder.trackInfoOrNull
    }
}

/**
 * Starts from toBuilder of this message, so any field the block leaves alone keeps its current
 * value, and the receiver itself stays unchanged.
 */
inline fun Listentogether.SuggestTrackPayload.copy(block: SuggestTrackPayloadKt.Dsl.() -> Unit): Listentogether.SuggestTrackPayload =
    SuggestTrackPayloadKt.Dsl._create(this.toBuilder()).apply { block() }._build()

/**
 * Returns null instead of protobuf's default TrackInfo when the field is unset, so callers can
 * tell a missing track from an empty one.
 */
val Listentogether.SuggestTrackPayloadOrBuilder.trackInfoOrNull: Listentogether.TrackInfo?
  get() = if (hasTrackInfo()) getTrackInfo() else null
