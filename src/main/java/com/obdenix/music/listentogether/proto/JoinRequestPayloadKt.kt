/*
 * Lets a Kotlin block fill in a JoinRequestPayload's userId and username through properties:
 * _create wraps a builder, each assignment is written straight into it, and _build returns the
 * immutable message once the block ends.
 */
package com.obdenix.music.listentogether.proto

object JoinRequestPayloadKt {
    @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
    @com.google.protobuf.kotlin.ProtoDslMarker
    class Dsl private constructor(
        private val _builder: Listentogether.JoinRequestPayload.Builder
    ) {
        companion object {
            @kotlin.jvm.JvmSynthetic
            @kotlin.PublishedApi
            internal fun _create(builder: Listentogether.JoinRequestPayload.Builder): Dsl = Dsl(builder)
        }

        @kotlin.jvm.JvmSynthetic
        @kotlin.PublishedApi
        internal fun _build(): Listentogether.JoinRequestPayload = _builder.build()

        /**
         * The getter reads the builder, so inside a copy block it starts out as the source
         * message's userId.
         */
        var userId: kotlin.String
            @JvmName("getUserId")
            get() = _builder.getUserId()
            @JvmName("setUserId")
            set(value) {
                _builder.setUserId(value)
            }
        /**
         * Puts userId back to its default instead of a chosen value.
         */
        fun clearUserId() {
            _builder.clearUserId()
        }

        var username: kotlin.String
            @JvmName("getUsername")
            get() = _builder.getUsername()
            @JvmName("setUsername")
            set(value) {
                _builder.setUsername(value)
            }
        fun clearUsername() {
            _builder.clearUsername()
        }
    }
}
