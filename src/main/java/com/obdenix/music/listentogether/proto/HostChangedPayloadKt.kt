/*
 * Builds HostChangedPayload messages with a Kotlin DSL: the factory wraps a new builder in Dsl
 * through _create, runs the block that sets newHostId and newHostName, and returns what _build
 * produces. Each Dsl accessor forwards straight to that single builder. The two fields can be set
 * in either order, and a later assignment to the same field overwrites an earlier one.
 */
@file:kotlin.jvm.JvmName("HostChangedPayloadKtKt")
@file:kotlin.jvm.JvmMultifileClass

package com.obdenix.music.listentogether.proto

/**
 * HostChangedPayload is sent when host authority transfers.
 * ```
 * // DSL usage
 * val hostChangedPayload = hostChangedPayload {
 *   newHostId = ...
 *   newHostName = ...
 * }
 * ```
 */
@kotlin.jvm.JvmName("-initializehostChangedPayload")
public inline fun hostChangedPayload(block: com.obdenix.music.listentogether.proto.HostChangedPayloadKt.Dsl.() -> kotlin.Unit): com.obdenix.music.listentogether.proto.Listentogether.HostChangedPayload =
  com.obdenix.music.listentogether.proto.HostChangedPayloadKt.Dsl._create(com.obdenix.music.listentogether.proto.Listentogether.HostChangedPayload.newBuilder()).apply { block() }._build()
/**
 * Groups the Dsl type; the top-level factory and the copy extension are the only shown callers of
 * its _create and _build.
 */
public object HostChangedPayloadKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: com.obdenix.music.listentogether.proto.Listentogether.HostChangedPayload.Builder
  ) {
    public companion object {
      @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
      @kotlin.PublishedApi
      internal fun _create(builder: com.obdenix.music.listentogether.proto.Listentogether.HostChangedPayload.Builder): Dsl = Dsl(builder)
    }

    /**
     * Runs once after the block; the builder's build() produces the message handed back to the
     * caller.
     */
    @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
    @kotlin.PublishedApi
    internal fun _build(): com.obdenix.music.listentogether.proto.Listentogether.HostChangedPayload = _builder.build()

    public var newHostId: kotlin.String
      @JvmName("getNewHostId")
      get() = _builder.getNewHostId()
      @JvmName("setNewHostId")
      set(value) {
        _builder.setNewHostId(value)
      }
    /**
     * Puts newHostId back to its default; inside copy this drops the value carried over from the
     * source message.
     */
    public fun clearNewHostId() {
      _builder.clearNewHostId()
    }

    /**
     * <pre>
     * Display name of new host
     * </pre>
     */
    public var newHostName: kotlin.String
      @JvmName("getNewHostName")
      get() = _builder.getNewHostName()
      @JvmName("setNewHostName")
      set(value) {
        _builder.setNewHostName(value)
      }
    /**
     * <pre>
     * Display name of new host
     * </pre>
     */
    public fun clearNewHostName() {
      _builder.clearNewHostName()
    }
  }
}
