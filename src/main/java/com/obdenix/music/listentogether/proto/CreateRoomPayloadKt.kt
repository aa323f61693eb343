/*
 * Builds CreateRoomPayload messages through a Kotlin DSL: the factory makes a fresh builder,
 * _create wraps it in Dsl, the caller's block runs against that Dsl, and _build turns the builder
 * into the message. Dsl owns one builder for its whole life, and each property write and clear
 * call goes straight to it. Statements in the block therefore edit the builder in the order they
 * are written.
 */
@file:kotlin.jvm.JvmName("CreateRoomPayloadKtKt")
@file:kotlin.jvm.JvmMultifileClass

package com.obdenix.music.listentogether.proto

@kotlin.jvm.JvmName("-initializecreateRoomPayload")
public inline fun createRoomPayload(block: com.obdenix.music.listentogether.proto.CreateRoomPayloadKt.Dsl.() -> kotlin.Unit): com.obdenix.music.listentogether.proto.Listentogether.CreateRoomPayload =
  com.obdenix.music.listentogether.proto.CreateRoomPayloadKt.Dsl._create(com.obdenix.music.listentogether.proto.Listentogether.CreateRoomPayload.newBuilder()).apply { block() }._build()
public object CreateRoomPayloadKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: com.obdenix.music.listentogether.proto.Listentogether.CreateRoomPayload.Builder
  ) {
    public companion object {
      /**
       * _create and _build are internal but PublishedApi, so the public inline factory and copy
       * can still call them once inlined into other modules.
       */
      @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
      @kotlin.PublishedApi
      internal fun _create(builder: com.obdenix.music.listentogether.proto.Listentogether.CreateRoomPayload.Builder): Dsl = Dsl(builder)
    }

    @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
    @kotlin.PublishedApi
    internal fun _build(): com.obdenix.music.listentogether.proto.Listentogether.CreateRoomPayload = _builder.build()

    /**
     * <pre>
     * Client info
     * </pre>
     */
    public var username: kotlin.String
      @JvmName("getUsername")
      get() = _builder.getUsername()
      @JvmName("setUsername")
      set(value) {
        _builder.setUsername(value)
      }
    /**
     * <pre>
     * Client info
     * </pre>
     */
    public fun clearUsername() {
      _builder.clearUsername()
    }
  }
}
