@file:kotlin.jvm.JvmName("JoinApprovedPayloadKtKt")
@file:kotlin.jvm.JvmMultifileClass

package com.obdenix.music.listentogether.proto

/**
 * JoinApprovedPayload is sent to a user when their join request is approved.
 * ```
 * // DSL usage
 * val joinApprovedPayload = joinApprovedPayload {
 *   roomCode = ...
 *   userId = ...
 *   sessionToken = ...
 *   state = ...
 * }
 * ```
 */
@kotlin.jvm.JvmName("-initializejoinApprovedPayload")
public inline fun joinApprovedPayload(block: com.obdenix.music.listentogether.proto.JoinApprovedPayloadKt.Dsl.() -> kotlin.Unit): com.obdenix.music.listentogether.proto.Listentogether.JoinApprovedPayload =
  com.obdenix.music.listentogether.proto.JoinApprovedPayloadKt.Dsl._create(com.obdenix.music.listentogether.proto.Listentogether.JoinApprovedPayload.newBuilder()).apply { block() }._build()
public object JoinApprovedPayloadKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: com.obdenix.music.listentogether.proto.Listentogether.JoinApprovedPayload.Builder
  ) {
    public companion object {
      @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
      @kotlin.PublishedApi
      internal fun _create(builder: com.obdenix.music.listentogether.proto.Listentogether.JoinApprovedPayload.Builder): Dsl = Dsl(builder)
    }

    @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
    @kotlin.PublishedApi
    internal fun _build(): com.obdenix.music.listentogether.proto.Listentogether.JoinApprovedPayload = _builder.build()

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

    /**
     * <pre>
     * Confirmed user ID.
     * For JOIN_APPROVED: the approved joiner's user ID.
     * For host reconnect via JOIN_ROOM: the original host user ID (may differ from
     * payload.userId when "Host" takeover assigned a different name on reconnect).
     * </pre>
     */
    public var userId: kotlin.String
      @JvmName("getUserId")
      get() = _builder.getUserId()
      @JvmName("setUserId")
      set(value) {
        _builder.setUserId(value)
      }
    /**
     * <pre>
     * Confirmed user ID.
     * For JOIN_APPROVED: the approved joiner's user ID.
     * For host reconnect via JOIN_ROOM: the original host user ID (may differ from
     * payload.userId when "Host" takeover assigned a different name on reconnect).
     * </pre>
     */
    public fun clearUserId() {
      _builder.clearUserId()
    }

    /**
     * Stored as given: this builder applies no check on the token's content or length.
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

    /**
     * <pre>
     * Current room state
     * </pre>
     */
    public var state: com.obdenix.music.listentogether.proto.Listentogether.RoomState
      @JvmName("getState")
      get() = _builder.getState()
      @JvmName("setState")
      set(value) {
        // Sets the field and marks it present. Unlike the string fields here, this message field
        // tracks presence.
        _builder.setState(value)
      }
    /**
     * <pre>
     * Current room state
     * </pre>
     */
    public fun clearState() {
      // After clearing, hasState() returns false and stateOrNull returns null.
      _builder.clearState()
    }
    /**
     * <pre>
     * Current room state
     * </pre>
     *
     * @return Whether the state field is set.
     */
    public fun hasState(): kotlin.Boolean {
      // hasState is the only way to see whether state was set, because getState on an unset field
      // returns the default instance and never null.
      return _builder.hasState()
    }
    /**
     * The room state of this builder, or null when it is not set.
     */
    public val com.obdenix.music.listentogether.proto.JoinApprovedPayloadKt.Dsl.stateOrNull: com.obdenix.music.listentogether.proto.Listentogether.RoomState?
      get() = _builder.stateOrNull
  }
}
/**
 * getState() returns a default RoomState when the field is unset, but this returns null, so
 * callers can tell a missing state from an empty one. Builder implements OrBuilder, so the Dsl
 * uses this too.
 */
public val com.obdenix.music.listentogether.proto.Listentogether.JoinApprovedPayloadOrBuilder.stateOrNull: com.obdenix.music.listentogether.proto.Listentogether.RoomState?
  get() = if (hasState()) getState() else null
