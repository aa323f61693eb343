/*
 * Lets a Kotlin block fill in a KickUserPayload's userId and reason through properties: _create
 * wraps a builder, every assignment lands in it directly, and _build produces the immutable
 * message when the block is done.
 */
package com.obdenix.music.listentogether.proto

object KickUserPayloadKt {
    @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
    @com.google.protobuf.kotlin.ProtoDslMarker
    class Dsl private constructor(
        private val _builder: Listentogether.KickUserPayload.Builder
    ) {
        companion object {
            @kotlin.jvm.JvmSynthetic
            @kotlin.PublishedApi
            internal fun _create(builder: Listentogether.KickUserPayload.Builder): Dsl = Dsl(builder)
        }

        @kotlin.jvm.JvmSynthetic
        @kotlin.PublishedApi
        internal fun _build(): Listentogether.KickUserPayload = _builder.build()

        /**
         * Both properties read and write separate fields of the same builder, so setting one does
         * not affect the other.
         */
        var userId: kotlin.String
            @JvmName("getUserId")
            get() = _builder.getUserId()
            @JvmName("setUserId")
            set(value) {
                _builder.setUserId(value)
            }
        fun clearUserId() {
            _builder.clearUserId()
        }

        var reason: kotlin.String
            @JvmName("getReason")
            get() = _builder.getReason()
            @JvmName("setReason")
            set(value) {
                _builder.setReason(value)
            }
        /**
         * Returns reason to its default on the builder.
         */
        fun clearReason() {
            _builder.clearReason()
        }
    }
}
