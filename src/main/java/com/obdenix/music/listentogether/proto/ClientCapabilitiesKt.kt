/*
 * Holds the Kotlin builder scope for ClientCapabilities messages: a Dsl that wraps a protobuf
 * builder and exposes two boolean flags and a client version string as properties. An instance is
 * obtained only from _create and finished with _build. Every property get, set and clear acts
 * directly on the wrapped builder, so changes accumulate there until _build runs.
 */
package com.obdenix.music.listentogether.proto

public object ClientCapabilitiesKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: com.obdenix.music.listentogether.proto.Listentogether.ClientCapabilities.Builder
  ) {
    /**
     * JvmSynthetic hides _create from Java source, so with the private constructor, only Kotlin
     * code creates a Dsl.
     */
    public companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.obdenix.music.listentogether.proto.Listentogether.ClientCapabilities.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.obdenix.music.listentogether.proto.Listentogether.ClientCapabilities = _builder.build()

    public var supportsProtobuf: kotlin.Boolean
      @JvmName("getSupportsProtobuf")
      get() = _builder.getSupportsProtobuf()
      @JvmName("setSupportsProtobuf")
      set(value) {
        _builder.setSupportsProtobuf(value)
      }
    /**
     * Puts the flag back to its field default, so a later get returns that default rather than the
     * value set before.
     */
    public fun clearSupportsProtobuf() {
      _builder.clearSupportsProtobuf()
    }

    public var supportsCompression: kotlin.Boolean
      @JvmName("getSupportsCompression")
      get() = _builder.getSupportsCompression()
      @JvmName("setSupportsCompression")
      set(value) {
        _builder.setSupportsCompression(value)
      }
    public fun clearSupportsCompression() {
      _builder.clearSupportsCompression()
    }

    /**
     * ```
     * Client version string
     * ```
     */
    public var clientVersion: kotlin.String
      @JvmName("getClientVersion")
      get() = _builder.getClientVersion()
      @JvmName("setClientVersion")
      set(value) {
        _builder.setClientVersion(value)
      }
    /**
     * ```
     * Client version string
     * ```
     */
    public fun clearClientVersion() {
      _builder.clearClientVersion()
    }
  }
}
