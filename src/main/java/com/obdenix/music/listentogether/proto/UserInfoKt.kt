/*
 * Kotlin DSL wrapper over a UserInfo builder with two string fields and two boolean flags. Every
 * property getter and setter forwards to the wrapped builder, so a value assigned inside a builder
 * block can be read back later in the same block. The Dsl is created by _create and finished by
 * _build; in between, the builder is changed in place, and only _build yields an immutable
 * message.
 */
package com.obdenix.music.listentogether.proto


object UserInfoKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  class Dsl private constructor(
    private val _builder: Listentogether.UserInfo.Builder
  ) {
    companion object {
      @kotlin.jvm.JvmSynthetic
      @PublishedApi
      internal fun _create(builder: Listentogether.UserInfo.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @PublishedApi
    internal fun _build(): Listentogether.UserInfo = _builder.build()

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

    /**
     * <code>bool is_host;</code>
     */
    var isHost: kotlin.Boolean
      /**
       * JvmName pins the JVM getter name to getIsHost; without it Kotlin would name the getter of
       * an is-prefixed property isHost.
       */
      @JvmName("getIsHost")
      get() = _builder.getIsHost()
      @JvmName("setIsHost")
      set(value) {
        _builder.setIsHost(value)
      }
    /**
     * <code>bool is_host;</code>
     */
    fun clearIsHost() {
      // Resets the flag to false, the default for a proto bool.
      _builder.clearIsHost()
    }

    /**
     * <code>bool is_connected;</code>
     */
    var isConnected: kotlin.Boolean
      @JvmName("getIsConnected")
      get() = _builder.getIsConnected()
      @JvmName("setIsConnected")
      set(value) {
        _builder.setIsConnected(value)
      }
    /**
     * <code>bool is_connected;</code>
     */
    fun clearIsConnected() {
      _builder.clearIsConnected()
    }
  }
}
