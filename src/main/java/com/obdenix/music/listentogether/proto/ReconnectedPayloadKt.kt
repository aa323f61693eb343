/*
 * Lets callers build ReconnectedPayload messages through a Dsl that forwards roomCode, userId,
 * state and isHost to one wrapped ReconnectedPayload.Builder. The Dsl is reached only via _create,
 * filled by the caller's block, and turned into a message with _build by reconnectedPayload or
 * copy. Because state is a message field, it has hasState and stateOrNull besides its getter, to
 * tell an unset room state from an empty one.
 */
package com.obdenix.music.listentogether.proto

public object ReconnectedPayloadKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: com.obdenix.music.listentogether.proto.Listentogether.ReconnectedPayload.Builder
  ) {
    public companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.obdenix.music.listentogether.proto.Listentogether.ReconnectedPayload.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.obdenix.music.listentogether.proto.Listentogether.ReconnectedPayload = _builder.build()

    public var roomCode: kotlin.String
      @JvmName("getRoomCode")
      get() = _builder.getRoomCode()
      @JvmName("setRoomCode")
      set(value) {
        _builder.setRoomCode(value)
      }
    public fun clearRoomCode() {
      _builder.clearRoomCode()
    }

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
     * Never null on read: an unset state returns the RoomState default instance, and hasState
     * tells that apart from a state that was set.
     */
    public var state: com.obdenix.music.listentogether.proto.Listentogether.RoomState
      @JvmName("getState")
      get() = _builder.getState()
      @JvmName("setState")
      set(value) {
        _builder.setState(value)
      }
    public fun clearState() {
      _builder.clearState()
    }
    /**
     * @return Whether the state field is set.
     */
    public fun hasState(): kotlin.Boolean {
      return _builder.hasState()
    }
    /**
     * Delegates to the top-level stateOrNull extension on ReconnectedPayloadOrBuilder, which gives
     * null when hasState is false.
     */
    public val com.obdenix.music.listentogether.proto.ReconnectedPayloadKt.Dsl.stateOrNull: com.obdenix.music.listentogether.proto.Listentogether.RoomState?
      get() = _builder.stateOrNull

    /**
     * Reads false when unset, so an unset flag and an explicit false can't be told apart, and
     * clearIsHost returns it to false.
     */
    public var isHost: kotlin.Boolean
      @JvmName("getIsHost")
      get() = _builder.getIsHost()
      @JvmName("setIsHost")
      set(value) {
        _builder.setIsHost(value)
      }
    public fun clearIsHost() {
      _builder.clearIsHost()
    }
  }
}
