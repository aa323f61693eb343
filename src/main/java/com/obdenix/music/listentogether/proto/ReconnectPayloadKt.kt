/*
 * Wraps a ReconnectPayload.Builder in a Dsl whose single sessionToken property and its clear
 * function read and write that builder directly. _create and _build are the only way in and out,
 * and both are used by reconnectPayload and copy.
 */
package com.obdenix.music.listentogether.proto

public object ReconnectPayloadKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: com.obdenix.music.listentogether.proto.Listentogether.ReconnectPayload.Builder
  ) {
    public companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.obdenix.music.listentogether.proto.Listentogether.ReconnectPayload.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.obdenix.music.listentogether.proto.Listentogether.ReconnectPayload = _builder.build()

    /**
     * Reads as an empty string when unset, and clearSessionToken restores that empty value.
     */
    public var sessionToken: kotlin.String
      @JvmName("getSessionToken")
      get() = _builder.getSessionToken()
      @JvmName("setSessionToken")
      set(value) {
        _builder.setSessionToken(value)
      }
    public fun clearSessionToken() {
      _builder.clearSessionToken()
    }
  }
}
