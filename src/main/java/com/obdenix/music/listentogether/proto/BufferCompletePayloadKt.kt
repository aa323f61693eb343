/*
 * Supplies the Kotlin construction path for BufferCompletePayload, whose only field is trackId.
 * Each entry point wraps a protobuf builder in Dsl, lets the caller's block act on it, and
 * finishes with _build. bufferCompletePayload begins from newBuilder(), while copy begins from the
 * receiver's toBuilder().
 */
package com.obdenix.music.listentogether.proto

@kotlin.jvm.JvmName("-initializebufferCompletePayload")
public inline fun bufferCompletePayload(block: com.obdenix.music.listentogether.proto.BufferCompletePayloadKt.Dsl.() -> kotlin.Unit): com.obdenix.music.listentogether.proto.Listentogether.BufferCompletePayload =
  com.obdenix.music.listentogether.proto.BufferCompletePayloadKt.Dsl._create(com.obdenix.music.listentogether.proto.Listentogether.BufferCompletePayload.newBuilder()).apply { block() }._build()
public object BufferCompletePayloadKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: com.obdenix.music.listentogether.proto.Listentogether.BufferCompletePayload.Builder
  ) {
    public companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.obdenix.music.listentogether.proto.Listentogether.BufferCompletePayload.Builder): Dsl = Dsl(builder)
    }

    /**
     * Called once, after the block returns. Both entry points then drop their Dsl instance and
     * return only the built message.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.obdenix.music.listentogether.proto.Listentogether.BufferCompletePayload = _builder.build()

    public var trackId: kotlin.String
      @JvmName("getTrackId")
      get() = _builder.getTrackId()
      @JvmName("setTrackId")
      set(value) {
        _builder.setTrackId(value)
      }
    /**
     * Resets trackId to the field's default, discarding any value set earlier in the block.
     * Setting trackId again afterwards replaces the value as usual.
     */
    public fun clearTrackId() {
      _builder.clearTrackId()
    }
  }
}
public inline fun com.obdenix.music.listentogether.proto.Listentogether.BufferCompletePayload.copy(block: com.obdenix.music.listentogether.proto.BufferCompletePayloadKt.Dsl.() -> kotlin.Unit): com.obdenix.music.listentogether.proto.Listentogether.BufferCompletePayload =
  com.obdenix.music.listentogether.proto.BufferCompletePayloadKt.Dsl._create(this.toBuilder()).apply { block() }._build()
