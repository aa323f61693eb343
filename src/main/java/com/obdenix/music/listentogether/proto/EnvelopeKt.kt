@file:kotlin.jvm.JvmName("EnvelopeKtKt")
@file:kotlin.jvm.JvmMultifileClass

package com.obdenix.music.listentogether.proto

/**
 * Root message type wrapping all client and server messages.
 * All messages exchanged are wrapped in this envelope for type identification.
 * ```
 * // DSL usage
 * val envelope = envelope {
 *   type = ...
 *   payload = ...
 *   compressed = ...
 * }
 * ```
 */
@kotlin.jvm.JvmName("-initializeenvelope")
public inline fun envelope(block: com.obdenix.music.listentogether.proto.EnvelopeKt.Dsl.() -> kotlin.Unit): com.obdenix.music.listentogether.proto.Listentogether.Envelope =
  com.obdenix.music.listentogether.proto.EnvelopeKt.Dsl._create(com.obdenix.music.listentogether.proto.Listentogether.Envelope.newBuilder()).apply { block() }._build()
public object EnvelopeKt {
  // The DSL marker stops a nested builder block from silently setting fields on an outer block's
  // receiver.
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: com.obdenix.music.listentogether.proto.Listentogether.Envelope.Builder
  ) {
    public companion object {
      /**
       * Published so that envelope() and copy(), once inlined elsewhere, can still reach this
       * internal factory.
       */
      @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
      @kotlin.PublishedApi
      internal fun _create(builder: com.obdenix.music.listentogether.proto.Listentogether.Envelope.Builder): Dsl = Dsl(builder)
    }

    @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
    @kotlin.PublishedApi
    internal fun _build(): com.obdenix.music.listentogether.proto.Listentogether.Envelope = _builder.build()

    /**
     * <pre>
     * Message type identifier (e.g., "PLAYBACK_ACTION", "STATE_SYNC")
     * </pre>
     */
    public var type: kotlin.String
      @JvmName("getType")
      get() = _builder.getType()
      @JvmName("setType")
      set(value) {
        _builder.setType(value)
      }
    /**
     * <pre>
     * Message type identifier (e.g., "PLAYBACK_ACTION", "STATE_SYNC")
     * </pre>
     */
    public fun clearType() {
      // Clearing resets type to its default rather than removing it, since this plain string field
      // keeps no separate "was set" flag.
      _builder.clearType()
    }

    /**
     * <pre>
     * Serialized payload (the actual message data)
     * </pre>
     */
    public var payload: com.google.protobuf.ByteString
      @JvmName("getPayload")
      get() = _builder.getPayload()
      /**
       * ByteString is immutable, so the bytes stored here cannot change after the call.
       */
      @JvmName("setPayload")
      set(value) {
        _builder.setPayload(value)
      }
    /**
     * <pre>
     * Serialized payload (the actual message data)
     * </pre>
     */
    public fun clearPayload() {
      _builder.clearPayload()
    }

    /**
     * <pre>
     * Whether the payload field contains gzip-compressed data.
     * When true, the payload bytes must be decompressed before parsing.
     * </pre>
     */
    public var compressed: kotlin.Boolean
      @JvmName("getCompressed")
      get() = _builder.getCompressed()
      /**
       * Setting this flag leaves payload untouched. The caller must gzip the bytes itself so that
       * the flag and the payload agree.
       */
      @JvmName("setCompressed")
      set(value) {
        _builder.setCompressed(value)
      }
    /**
     * <pre>
     * Whether the payload field contains gzip-compressed data.
     * When true, the payload bytes must be decompressed before parsing.
     * </pre>
     */
    public fun clearCompressed() {
      _builder.clearCompressed()
    }
  }
}
