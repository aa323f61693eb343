/*
 * Lets callers fill a UserLeftPayload through a DSL: only _create makes an instance, each property
 * forwards to the wrapped builder, and _build ends by producing the message.
 */
package com.obdenix.music.listentogether.proto

/**
 * DSL for building [Listentogether.UserLeftPayload] messages.
 */
object UserLeftPayloadKt {
  /**
   * ProtoDslMarker stops a nested DSL block from implicitly reaching this outer Dsl's members.
   */
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  class Dsl private constructor(
    private val _builder: Listentogether.UserLeftPayload.Builder
  ) {
    companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: Listentogether.UserLeftPayload.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): Listentogether.UserLeftPayload = _builder.build()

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
     * Getter and setter both hit the builder, so reads see earlier writes in the block.
     */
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
