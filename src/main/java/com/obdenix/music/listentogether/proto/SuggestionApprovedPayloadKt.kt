/*
 * Builds and copies SuggestionApprovedPayload messages, which carry a suggestionId string and a
 * trackInfo message. suggestionApprovedPayload starts from an empty builder, and copy starts from
 * toBuilder of an existing message. Either one wraps the builder in a Dsl, runs the caller's
 * block, and ends with _build. Properties in the block read and write that single builder, so the
 * last assignment to a field wins.
 */
package com.obdenix.music.listentogether.proto

@kotlin.jvm.JvmName("_initializesuggestionApprovedPayload")
inline fun suggestionApprovedPayload(block: SuggestionApprovedPayloadKt.Dsl.() -> Unit): Listentogether.SuggestionApprovedPayload =
    SuggestionApprovedPayloadKt.Dsl._create(Listentogether.SuggestionApprovedPayload.newBuilder()).apply { block() }._build()

object SuggestionApprovedPayloadKt {
    @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
    @com.google.protobuf.kotlin.ProtoDslMarker
    class Dsl private constructor(
        private val _builder: Listentogether.SuggestionApprovedPayload.Builder,
    ) {
        /**
         * _create and _build are internal but PublishedApi, so the public inline functions can
         * call them from inlined caller code; JvmSynthetic keeps them off the API that Java sees.
         */
        companion object {
            @kotlin.jvm.JvmSynthetic
            @kotlin.PublishedApi
            internal fun _create(builder: Listentogether.SuggestionApprovedPayload.Builder): Dsl = Dsl(builder)
        }

        @kotlin.jvm.JvmSynthetic
        @kotlin.PublishedApi
        internal fun _build(): Listentogether.SuggestionApprovedPayload = _builder.build()

        var suggestionId: kotlin.String
            @JvmName("getSuggestionId")
            get() = _builder.getSuggestionId()
            @JvmName("setSuggestionId")
            set(value) {
                _builder.setSuggestionId(value)
            }
        /**
         * Resets suggestionId to its default; a string field has no has-method here, so a cleared
         * id and one never set read the same.
         */
        fun clearSuggestionId() {
            _builder.clearSuggestionId()}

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
        fun hasTrackInfo(): kotlin.Boolean {
            return _builder.hasTrackInfo()
        }
        /**
         * Lets code inside the block ask for trackInfo as null when unset, rather than getting the
         * default TrackInfo from the trackInfo getter.
         */
        val SuggestionApprovedPayloadKt.Dsl.trackInfoOrNull: Listentogether.TrackInfo?
            get() = _builder.trackInfoOrNull
    }
    
}

inline fun Listentogether.SuggestionApprovedPayload.copy(block: SuggestionApprovedPayloadKt.Dsl.() -> Unit): Listentogether.SuggestionApprovedPayload =
    SuggestionApprovedPayloadKt.Dsl._create(this.toBuilder()).apply { block() }._build()
val Listentogether.SuggestionApprovedPayloadOrBuilder.trackInfoOrNull: Listentogether.TrackInfo?
  get() = if (hasTrackInfo()) getTrackInfo() else null
