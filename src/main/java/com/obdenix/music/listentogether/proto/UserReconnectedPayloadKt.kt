/*
 * Provides a builder-backed DSL for UserReconnectedPayload with two string fields, userId and
 * username, each with a getter, setter and clear function that forward straight to the builder.
 */
package com.obdenix.music.listentogether.proto

/**
 * DSL for building [Listentogether.UserReconnectedPayload] messages.
 */
object UserReconnectedPayloadKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  class Dsl private constructor(
    private val _builder: Listentogether.UserReconnectedPayload.Builder
  ) {
    /**
     * PublishedApi lets the public inline userReconnectedPayload and copy functions call this
     * internal factory.
     */
    companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: Listentogether.UserReconnectedPayload.Builder): Dsl = Dsl(builder)
    }

    /**
     * Called once after the block runs; it turns the builder's current state into an immutable
     * message.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): Listentogether.UserReconnectedPayload = _builder.build()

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

    var username: kotlin.String
      @JvmName("getUsername")
      get() = _builder.getUsername()
      @JvmName("setUsername")
      set(value) {
        _builder.setUsername(value)
      }
    fun clearUsername() {
      _builder.clearUsername()
    }
  }
}
