/*
 * Builds ErrorPayload messages through a Kotlin DSL: errorPayload creates a new builder, _create
 * wraps it in Dsl, the caller's block sets code and message on it, and _build turns it into the
 * message. Dsl is a thin view over that one builder and keeps no copy of its own, so reading code
 * inside the block returns whatever the builder holds at that moment.
 */
@file:kotlin.jvm.JvmName("ErrorPayloadKtKt")
@file:kotlin.jvm.JvmMultifileClass

package com.obdenix.music.listentogether.proto

/**
 * ErrorPayload contains details about an error.
 * ```
 * // DSL usage
 * val errorPayload = errorPayload {
 *   code = ...
 *   message = ...
 * }
 * ```
 */
@kotlin.jvm.JvmName("-initializeerrorPayload")
public inline fun errorPayload(block: com.obdenix.music.listentogether.proto.ErrorPayloadKt.Dsl.() -> kotlin.Unit): com.obdenix.music.listentogether.proto.Listentogether.ErrorPayload =
  com.obdenix.music.listentogether.proto.ErrorPayloadKt.Dsl._create(com.obdenix.music.listentogether.proto.Listentogether.ErrorPayload.newBuilder()).apply { block() }._build()
public object ErrorPayloadKt {
  // ProtoDslMarker stops a nested DSL block from silently writing to this outer Dsl's fields
  // through an implicit receiver.
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: com.obdenix.music.listentogether.proto.Listentogether.ErrorPayload.Builder
  ) {
    public companion object {
      /**
       * Only the inline factory and copy reach this; PublishedApi lets their inlined bodies call
       * an internal function.
       */
      @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
      @kotlin.PublishedApi
      internal fun _create(builder: com.obdenix.music.listentogether.proto.Listentogether.ErrorPayload.Builder): Dsl = Dsl(builder)
    }

    @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
    @kotlin.PublishedApi
    internal fun _build(): com.obdenix.music.listentogether.proto.Listentogether.ErrorPayload = _builder.build()

    /**
     * <pre>
     * Error code for programmatic handling
     * </pre>
     */
    public var code: kotlin.String
      @JvmName("getCode")
      get() = _builder.getCode()
      @JvmName("setCode")
      set(value) {
        _builder.setCode(value)
      }
    /**
     * <pre>
     * Error code for programmatic handling
     * </pre>
     */
    public fun clearCode() {
      // Clearing returns code to its default value instead of keeping the previous string.
      _builder.clearCode()
    }

    /**
     * <pre>
     * Human-readable error message
     * </pre>
     */
    public var message: kotlin.String
      @JvmName("getMessage")
      get() = _builder.getMessage()
      @JvmName("setMessage")
      set(value) {
        _builder.setMessage(value)
      }
    /**
     * <pre>
     * Human-readable error message
     * </pre>
     */
    public fun clearMessage() {
      _builder.clearMessage()
    }
  }
}
