/*
 * Builds RoomCreatedPayload messages with a Kotlin DSL whose three string properties, roomCode,
 * userId and sessionToken, read and write one private builder. The top-level function here and the
 * copy extension both create a Dsl through _create, run the caller's block, and finish with
 * _build. Writes in the block apply to the builder at once, so a later assignment to the same
 * property replaces an earlier one.
 */
@file:JvmName("RoomCreatedPayloadKtKt")
@file:JvmMultifileClass

package com.obdenix.music.listentogether.proto

@kotlin.jvm.JvmName("-initializeroomCreatedPayload")
inline fun roomCreatedPayload(block: RoomCreatedPayloadKt.Dsl.() -> Unit): Listentogether.RoomCreatedPayload =
  RoomCreatedPayloadKt.Dsl._create(Listentogether.RoomCreatedPayload.newBuilder()).apply { block() }._build()
object RoomCreatedPayloadKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  class Dsl private constructor(
    private val _builder: Listentogether.RoomCreatedPayload.Builder
  ) {
    /**
     * Internal but published, so the public inline builder functions can still reach _create and
     * _build once they are inlined into callers.
     */
    companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: Listentogether.RoomCreatedPayload.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): Listentogether.RoomCreatedPayload = _builder.build()

    var roomCode: kotlin.String
      @JvmName("getRoomCode")
      get() = _builder.getRoomCode()
      @JvmName("setRoomCode")
      set(value) {
        _builder.setRoomCode(value)
      }
    fun clearRoomCode() {
      _builder.clearRoomCode()
    }

    var userId: kotlin.String
      @JvmName("getUserId")
      get() = _builder.getUserId()
      @JvmName("setUserId")
      set(value) {
        _builder.setUserId(value)
      }
    fun clearUserId() {
      _builder.clearUserId()
    }

    /**
     * The value is stored as given; this DSL does not check its content.
     */
    var sessionToken: kotlin.String
      @JvmName("getSessionToken")
      get() = _builder.getSessionToken()
      @JvmName("setSessionToken")
      set(value) {
        _builder.setSessionToken(value)
      }
    fun clearSessionToken() {
      _builder.clearSessionToken()
    }
  }
}
