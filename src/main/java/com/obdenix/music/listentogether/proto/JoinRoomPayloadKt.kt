/*
 * Lets a Kotlin block fill in a JoinRoomPayload's roomCode and username through properties:
 * _create wraps a builder, assignments go directly into it, and _build turns the result into the
 * immutable message after the block runs.
 */
package com.obdenix.music.listentogether.proto

object JoinRoomPayloadKt {
    @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
    @com.google.protobuf.kotlin.ProtoDslMarker
    class Dsl private constructor(
        private val _builder: Listentogether.JoinRoomPayload.Builder
    ) {
        companion object {
            @kotlin.jvm.JvmSynthetic
            @kotlin.PublishedApi
            internal fun _create(builder: Listentogether.JoinRoomPayload.Builder): Dsl = Dsl(builder)
        }

        @kotlin.jvm.JvmSynthetic
        @kotlin.PublishedApi
        internal fun _build(): Listentogether.JoinRoomPayload = _builder.build()

        /**
         * Setting it twice keeps only the last value, since each set overwrites the builder field.
         */
        var roomCode: kotlin.String
            @JvmName("getRoomCode")
            get() = _builder.getRoomCode()
            @JvmName("setRoomCode")
            set(value) {
                _builder.setRoomCode(value)
            }
        fun clearRoomCode() {
            _builder.clearRoomCode()
        }

        var username: kotlin.String
            @JvmName("getUsername")
            get() = _builder.getUsername()
            @JvmName("setUsername")
            set(value) {
                _builder.setUsername(value)
            }
        /**
         * Resets username to its default on the builder.
         */
        fun clearUsername() {
            _builder.clearUsername()
        }
    }
}
