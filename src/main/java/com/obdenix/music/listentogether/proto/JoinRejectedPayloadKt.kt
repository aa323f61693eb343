/*
 * Lets a Kotlin block fill in a JoinRejectedPayload through a property: _create wraps a builder,
 * the block's assignments go straight into it, and _build turns it into the immutable message.
 */
package com.obdenix.music.listentogether.proto

object JoinRejectedPayloadKt {
    @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
    @com.google.protobuf.kotlin.ProtoDslMarker
    class Dsl private constructor(
        private val _builder: Listentogether.JoinRejectedPayload.Builder
    ) {
        companion object {
            @kotlin.jvm.JvmSynthetic
            @kotlin.PublishedApi
            internal fun _create(builder: Listentogether.JoinRejectedPayload.Builder): Dsl = Dsl(builder)
        }

        @kotlin.jvm.JvmSynthetic
        @kotlin.PublishedApi
        internal fun _build(): Listentogether.JoinRejectedPayload = _builder.build()

        var reason: kotlin.String
            @JvmName("getReason")
            get() = _builder.getReason()
            @JvmName("setReason")
            set(value) {
                _builder.setReason(value)
            }
        /**
         * Returns reason to its unset default on the builder instead of leaving the last assigned
         * value.
         */
        fun clearReason() {
            _builder.clearReason()
        }
    }
}
