/*
 * Builds and edits ApproveJoinPayload messages through a Kotlin builder block. approveJoinPayload
 * starts from an empty builder, and copy starts from toBuilder() of an existing message. Both wrap
 * that builder in Dsl via _create, run the caller's block against it, then call _build to produce
 * the message. The only editable state is userId, which Dsl reads and writes directly on the
 * wrapped builder.
 */
package com.obdenix.music.listentogether.proto

@kotlin.jvm.JvmName("-initializeapproveJoinPayload")
public inline fun approveJoinPayload(block: com.obdenix.music.listentogether.proto.ApproveJoinPayloadKt.Dsl.() -> kotlin.Unit): com.obdenix.music.listentogether.proto.Listentogether.ApproveJoinPayload =
  com.obdenix.music.listentogether.proto.ApproveJoinPayloadKt.Dsl._create(com.obdenix.music.listentogether.proto.Listentogether.ApproveJoinPayload.newBuilder()).apply { block() }._build()
public object ApproveJoinPayloadKt {
  // Dsl's constructor is private, so the public inline entry points reach it only through _create.
  // _create is PublishedApi, which lets public inline code call it.
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: com.obdenix.music.listentogether.proto.Listentogether.ApproveJoinPayload.Builder
  ) {
    public companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.obdenix.music.listentogether.proto.Listentogether.ApproveJoinPayload.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.obdenix.music.listentogether.proto.Listentogether.ApproveJoinPayload = _builder.build()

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
  }
}
public inline fun com.obdenix.music.listentogether.proto.Listentogether.ApproveJoinPayload.copy(block: com.obdenix.music.listentogether.proto.ApproveJoinPayloadKt.Dsl.() -> kotlin.Unit): com.obdenix.music.listentogether.proto.Listentogether.ApproveJoinPayload =
  com.obdenix.music.listentogether.proto.ApproveJoinPayloadKt.Dsl._create(this.toBuilder()).apply { block() }._build()
