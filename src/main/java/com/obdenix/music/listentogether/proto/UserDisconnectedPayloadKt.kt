/*
 * Kotlin DSL wrapper over a UserDisconnectedPayload builder holding userId and username; each
 * property delegates straight to the builder, and _build turns the builder's current state into an
 * immutable message.
 */
package com.obdenix.music.listentogether.proto

object UserDisconnectedPayloadKt {
  /**
   * The private constructor means a Dsl exists only through _create, so every instance wraps a
   * builder supplied by the inline builder functions.
   */
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  class Dsl private constructor(
    private val _builder: Listentogether.UserDisconnectedPayload.Builder
  ) {
    companion object {
      @kotlin.jvm.JvmSynthetic
      @PublishedApi
      internal fun _create(builder: Listentogether.UserDisconnectedPayload.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @PublishedApi
    internal fun _build(): Listentogether.UserDisconnectedPayload = _builder.build()

    /**
     * <code>string user_id;</code>
     */
    var userId: kotlin.String
      @JvmName("getUserId")
      get() = _builder.getUserId()
      @JvmName("setUserId")
      set(value) {
        _builder.setUserId(value)
      }
    /**
     * <code>string user_id;</code>
     */
    fun clearUserId() {
      // Resets userId to the field's default value, which the getter then returns.
      _builder.clearUserId()
    }

    /**
     * <code>string username;</code>
     */
    var username: kotlin.String
      @JvmName("getUsername")
      get() = _builder.getUsername()
      @JvmName("setUsername")
      set(value) {
        _builder.setUsername(value)
      }
    /**
     * <code>string username;</code>
     */
    fun clearUsername() {
      _builder.clearUsername()
    }
  }
}
