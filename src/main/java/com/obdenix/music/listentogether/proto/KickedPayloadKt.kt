/*
 * Lets a Kotlin block set the single reason field of a KickedPayload: _create wraps a builder, the
 * reason property reads and writes it directly, and _build returns the immutable message.
 */
package com.obdenix.music.listentogether.proto

object KickedPayloadKt {
    @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
    @com.google.protobuf.kotlin.ProtoDslMarker
    class Dsl private constructor(
        private val _builder: Listentogether.KickedPayload.Builder
    ) {
        companion object {
            @kotlin.jvm.JvmSynthetic
            @kotlin.PublishedApi
            internal fun _create(builder: Listentogether.KickedPayload.Builder): Dsl = Dsl(builder)
        }

        /**
         * Called after the block finishes, so the message reflects the final assignments.
         */
        @kotlin.jvm.JvmSynthetic
        @kotlin.PublishedApi
        internal fun _build(): Listentogether.KickedPayload = _builder.build()

        var reason: kotlin.String
            @JvmName("getReason")
            get() = _builder.getReason()
            @JvmName("setReason")
            set(value) {
                _builder.setReason(value)
            }
        /**
         * Resets reason on the builder to its default value.
         */
        fun clearReason() {
            _builder.clearReason()
        }
    }
}
