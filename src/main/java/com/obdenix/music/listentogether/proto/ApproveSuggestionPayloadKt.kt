/*
 * Offers a block-style way to build or change ApproveSuggestionPayload messages that hold a single
 * suggestionId. approveSuggestionPayload passes a fresh builder into Dsl._create, and copy passes
 * a builder seeded from an existing message. The caller's block then sets or clears fields, and
 * _build produces the finished message.
 */
package com.obdenix.music.listentogether.proto

@kotlin.jvm.JvmName("-initializeapproveSuggestionPayload")
public inline fun approveSuggestionPayload(block: com.obdenix.music.listentogether.proto.ApproveSuggestionPayloadKt.Dsl.() -> kotlin.Unit): com.obdenix.music.listentogether.proto.Listentogether.ApproveSuggestionPayload =
  com.obdenix.music.listentogether.proto.ApproveSuggestionPayloadKt.Dsl._create(com.obdenix.music.listentogether.proto.Listentogether.ApproveSuggestionPayload.newBuilder()).apply { block() }._build()
public object ApproveSuggestionPayloadKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: com.obdenix.music.listentogether.proto.Listentogether.ApproveSuggestionPayload.Builder
  ) {
    public companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.obdenix.music.listentogether.proto.Listentogether.ApproveSuggestionPayload.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.obdenix.music.listentogether.proto.Listentogether.ApproveSuggestionPayload = _builder.build()

    /**
     * Reads and writes go straight to the wrapped builder, so a get inside the block sees any
     * earlier set made in the same block.
     */
    public var suggestionId: kotlin.String
      @JvmName("getSuggestionId")
      get() = _builder.getSuggestionId()
      @JvmName("setSuggestionId")
      set(value) {
        _builder.setSuggestionId(value)
      }
    public fun clearSuggestionId() {
      _builder.clearSuggestionId()
    }
  }
}
/**
 * The receiver is not altered, because edits land on its toBuilder() copy. A block that sets
 * nothing returns a message with the same field values.
 */
public inline fun com.obdenix.music.listentogether.proto.Listentogether.ApproveSuggestionPayload.copy(block: com.obdenix.music.listentogether.proto.ApproveSuggestionPayloadKt.Dsl.() -> kotlin.Unit): com.obdenix.music.listentogether.proto.Listentogether.ApproveSuggestionPayload =
  com.obdenix.music.listentogether.proto.ApproveSuggestionPayloadKt.Dsl._create(this.toBuilder()).apply { block() }._build()
