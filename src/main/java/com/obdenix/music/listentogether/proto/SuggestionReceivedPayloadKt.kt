/*
 * Builds and copies SuggestionReceivedPayload messages, which hold a suggestion id, the sender's
 * id and name, and a trackInfo message. The entry points suggestionReceivedPayload and copy differ
 * only in their starting builder: a fresh one, or toBuilder of an existing message. Each wraps
 * that builder in a Dsl, runs the block so that property writes land in it, and returns the built
 * message.
 */
package com.obdenix.music.listentogether.proto

@kotlin.jvm.JvmName("_initializesuggestionReceivedPayload")
inline fun suggestionReceivedPayload(block: SuggestionReceivedPayloadKt.Dsl.() -> Unit): Listentogether.SuggestionReceivedPayload =
    SuggestionReceivedPayloadKt.Dsl._create(Listentogether.SuggestionReceivedPayload.newBuilder()).apply { block() }._build()

object SuggestionReceivedPayloadKt {
    @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
    @com.google.protobuf.kotlin.ProtoDslMarker
    class Dsl private constructor(
        private val _builder: Listentogether.SuggestionReceivedPayload.Builder,
    ) {
        companion object {
            @kotlin.jvm.JvmSynthetic
            @kotlin.PublishedApi
            internal fun _create(builder: Listentogether.SuggestionReceivedPayload.Builder): Dsl = Dsl(builder)
        }

        @kotlin.jvm.JvmSynthetic
        @kotlin.PublishedApi
        internal fun _build(): Listentogether.SuggestionReceivedPayload = _builder.build()

        var suggestionId: kotlin.String
            @JvmName("getSuggestionId")
            get() = _builder.getSuggestionId()
            @JvmName("setSuggestionId")
            set(value) {
                _builder.setSuggestionId(value)
            }
        fun clearSuggestionId() {
            _builder.clearSuggestionId()}

        /**
         * Like suggestionId and fromUsername, this string has no has-method, so a reader cannot
         * tell a cleared value from one never set; the setter accepts only non-null Kotlin
         * strings.
         */
        var fromUserId: kotlin.String
            @JvmName("getFromUserId")
            get() = _builder.getFromUserId()
            @JvmName("setFromUserId")
            set(value) {
                _builder.setFromUserId(value)
            }
        fun clearFromUserId() {
            _builder.clearFromUserId()}

        var fromUsername: kotlin.String
            @JvmName("getFromUsername")
            get() = _builder.getFromUsername()
            @JvmName("setFromUsername")
            set(value) {
                _builder.setFromUsername(value)
            }
        fun clearFromUsername() {
            _builder.clearFromUsername()}

        /**
         * Reading this while unset returns protobuf's default TrackInfo, not null; use
         * hasTrackInfo or trackInfoOrNull to detect whether it is absent.
         */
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
         * Member extension with a Dsl receiver, so it is reachable only inside the block; it
         * delegates to the OrBuilder extension at the end of the file, which the builder type
         * satisfies.
         */
        val SuggestionReceivedPayloadKt.Dsl.trackInfoOrNull: Listentogether.TrackInfo?
            get() = _builder.trackInfoOrNull
    }
    
}

/**
 * The receiver is not modified; the block edits a builder seeded with all of its fields and
 * returns a new message.
 */
inline fun Listentogether.SuggestionReceivedPayload.copy(block: SuggestionReceivedPayloadKt.Dsl.() -> Unit): Listentogether.SuggestionReceivedPayload =
    SuggestionReceivedPayloadKt.Dsl._create(this.toBuilder()).apply { block() }._build()
val Listentogether.SuggestionReceivedPayloadOrBuilder.trackInfoOrNull: Listentogether.TrackInfo?
  get() = if (hasTrackInfo()) getTrackInfo() else null
