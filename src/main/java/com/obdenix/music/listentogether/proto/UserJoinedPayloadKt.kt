/*
 * Wraps a UserJoinedPayload builder in a DSL object whose properties read and write the builder's
 * userId and username fields directly. Callers get an instance only through _create, change fields
 * inside a block, then call _build once to produce the message.
 */
package com.obdenix.music.listentogether.proto

/**
 * DSL for building [Listentogether.UserJoinedPayload] messages.
 */
object UserJoinedPayloadKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  class Dsl private constructor(
    private val _builder: Listentogether.UserJoinedPayload.Builder
  ) {
    companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: Listentogether.UserJoinedPayload.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): Listentogether.UserJoinedPayload = _builder.build()

    var userId: kotlin.String
      @JvmName("getUserId")
      get() = _builder.getUserId()
      @JvmName("setUserId")
      set(value) {
        _builder.setUserId(value)
      }
    /**
     * Resets userId on the builder instead of assigning a value, so the built message carries it
     * unset.
     */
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
