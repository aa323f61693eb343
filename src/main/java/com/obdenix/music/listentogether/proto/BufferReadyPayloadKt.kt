/*
 * Creates and rewrites BufferReadyPayload messages that carry a trackId, using a scoped builder
 * block. bufferReadyPayload and copy differ only in their starting builder: one is empty, the
 * other is seeded from an existing message. Both go through Dsl._create, apply the block, and end
 * in Dsl._build.
 */
package com.obdenix.music.listentogether.proto

@kotlin.jvm.JvmName("-initializebufferReadyPayload")
public inline fun bufferReadyPayload(block: com.obdenix.music.listentogether.proto.BufferReadyPayloadKt.Dsl.() -> kotlin.Unit): com.obdenix.music.listentogether.proto.Listentogether.BufferReadyPayload =
  com.obdenix.music.listentogether.proto.BufferReadyPayloadKt.Dsl._create(com.obdenix.music.listentogether.proto.Listentogether.BufferReadyPayload.newBuilder()).apply { block() }._build()
public object BufferReadyPayloadKt {
  // ProtoDslMarker acts as a DSL marker. Inside nested builder blocks, the receivers of outer Dsl
  // instances cannot be used implicitly, so field names bind to the innermost message.
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: com.obdenix.music.listentogether.proto.Listentogether.BufferReadyPayload.Builder
  ) {
    public companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.obdenix.music.listentogether.proto.Listentogether.BufferReadyPayload.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.obdenix.music.listentogether.proto.Listentogether.BufferReadyPayload = _builder.build()

    /**
     * Kotlin's non-null String type keeps Kotlin callers from passing null to the builder's
     * setter.
     */
    public var trackId: kotlin.String
      @JvmName("getTrackId")
      get() = _builder.getTrackId()
      @JvmName("setTrackId")
      set(value) {
        _builder.setTrackId(value)
      }
    public fun clearTrackId() {
      _builder.clearTrackId()
    }
  }
}
public inline fun com.obdenix.music.listentogether.proto.Listentogether.BufferReadyPayload.copy(block: com.obdenix.music.listentogether.proto.BufferReadyPayloadKt.Dsl.() -> kotlin.Unit): com.obdenix.music.listentogether.proto.Listentogether.BufferReadyPayload =
  com.obdenix.music.listentogether.proto.BufferReadyPayloadKt.Dsl._create(this.toBuilder()).apply { block() }._build()
