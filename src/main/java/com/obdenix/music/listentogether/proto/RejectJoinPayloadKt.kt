/*
 * Gives RejectJoinPayload a Dsl whose userId and reason properties and clear functions forward to
 * a single wrapped builder. The Dsl is created through _create and finished with _build by
 * rejectJoinPayload or copy.
 */
package com.obdenix.music.listentogether.proto

/**
 * Protobuf type `RejectJoinPayload`
 */
public object RejectJoinPayloadKt {
  /**
   * Holds only the builder, and every member reads or writes it at once. The order of assignments
   * in a block therefore matters only when one field is set twice, and then the last write is
   * kept.
   */
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: com.obdenix.music.listentogether.proto.Listentogether.RejectJoinPayload.Builder
  ) {
    public companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.obdenix.music.listentogether.proto.Listentogether.RejectJoinPayload.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.obdenix.music.listentogether.proto.Listentogether.RejectJoinPayload = _builder.build()

    public var userId: kotlin.String
      @JvmName("getUserId")
      get() = _builder.getUserId()
      @JvmName("setUserId")
      set(value) {
        _builder.setUserId(value)
      }
    public fun clearUserId() {
      _builder.clearUserId()
    }

    /**
     * Reads as an empty string when unset, and clearReason puts it back to empty.
     */
    public var reason: kotlin.String
      @JvmName("getReason")
      get() = _builder.getReason()
      @JvmName("setReason")
      set(value) {
        _builder.setReason(value)
      }
    public fun clearReason() {
      _builder.clearReason()
    }
  }
}
