/*
 * Builds and copies SuggestionRejectedPayload messages, whose two fields, suggestionId and reason,
 * are both strings. suggestionRejectedPayload runs the caller's block on a Dsl that wraps a fresh
 * builder. copy does the same on toBuilder of this message, and then each builds the result. With
 * no message-typed field, the Dsl offers no has-method or OrNull reader, only get, set and clear.
 */
package com.obdenix.music.listentogether.proto

@kotlin.jvm.JvmName("_initializesuggestionRejectedPayload")
inline fun suggestionRejectedPayload(block: SuggestionRejectedPayloadKt.Dsl.() -> Unit): Listentogether.SuggestionRejectedPayload =
    SuggestionRejectedPayloadKt.Dsl._create(Listentogether.SuggestionRejectedPayload.newBuilder()).apply { block() }._build()

object SuggestionRejectedPayloadKt {
    @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
    @com.google.protobuf.kotlin.ProtoDslMarker
    class Dsl private constructor(
        private val _builder: Listentogether.SuggestionRejectedPayload.Builder,
    ) {
        companion object {
            @kotlin.jvm.JvmSynthetic
            @kotlin.PublishedApi
            internal fun _create(builder: Listentogether.SuggestionRejectedPayload.Builder): Dsl = Dsl(builder)
        }

        @kotlin.jvm.JvmSynthetic
        @kotlin.PublishedApi
        internal fun _build(): Listentogether.SuggestionRejectedPayload = _builder.build()

        var suggestionId: kotlin.String
            @JvmName("getSuggestionId")
            get() = _builder.getSuggestionId()
            @JvmName("setSuggestionId")
            set(value) {
                _builder.setSuggestionId(value)
            }
        fun clearSuggestionId() {
            _builder.clearSuggestionId()}

        var reason: kotlin.String
            @JvmName("getReason")
            get() = _builder.getReason()
            @JvmName("setReason")
            set(value) {
                _builder.setReason(value)
            }
        /**
         * Resets reason to the field default; strings carry no presence here, so a cleared reason
         * and one never set read the same.
         */
        fun clearReason() {
            _builder.clearReason()}

    }
    
}

/**
 * Fields the block does not assign keep the receiver's values, and the receiver itself is left
 * unchanged.
 */
inline fun Listentogether.SuggestionRejectedPayload.copy(block: SuggestionRejectedPayloadKt.Dsl.() -> Unit): Listentogether.SuggestionRejectedPayload =
    SuggestionRejectedPayloadKt.Dsl._create(this.toBuilder()).apply { block() }._build()
