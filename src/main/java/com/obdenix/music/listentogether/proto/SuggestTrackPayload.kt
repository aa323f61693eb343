package com.obdenix.music.listentogether.proto

object SuggestTrackPayloadKt {
    @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
    @com.google.protobuf.kotlin.ProtoDslMarker
    class Dsl private constructor(
        private val _builder: Listentogether.SuggestTrackPayload.Builder,
    ) {
        companion object {
            /**
             * Internal but published so the public inline builders can still call it once inlined;
             * hidden from Java.
             */
            @kotlin.jvm.JvmSynthetic
            @kotlin.PublishedApi
            internal fun _create(builder: Listentogether.SuggestTrackPayload.Builder): Dsl = Dsl(builder)
        }

        @kotlin.jvm.JvmSynthetic
        @kotlin.PublishedApi
        internal fun _build(): Listentogether.SuggestTrackPayload = _builder.build()

        /**
         * When unset, this reads as the default TrackInfo, not null; check hasTrackInfo to tell
         * the two apart.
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
        fun hasTrackInfo(): Boolean = _builder.hasTrackInfo()

        /**
         * Usable only inside the builder block; null when trackInfo is unset.
         */
        val SuggestTrackPayloadKt.Dsl.trackInfoOrNull: Listentogether.TrackInfo?
            get() = _builder.trackInfoOrNull
    }
}
