/*
 * Kotlin DSL wrapper around a TransferHostPayload builder with one field, newHostId, which reads
 * and writes the builder directly until _build produces the immutable message.
 */
package com.obdenix.music.listentogether.proto

object TransferHostPayloadKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  class Dsl private constructor(
    private val _builder: Listentogether.TransferHostPayload.Builder
  ) {
    companion object {
      /**
       * PublishedApi allows the public inline transferHostPayload and copy functions to call this
       * internal factory.
       */
      @kotlin.jvm.JvmSynthetic
      @PublishedApi
      internal fun _create(builder: Listentogether.TransferHostPayload.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @PublishedApi
    internal fun _build(): Listentogether.TransferHostPayload = _builder.build()

    /**
     * <code>string new_host_id;</code>
     */
    var newHostId: kotlin.String
      @JvmName("getNewHostId")
      get() = _builder.getNewHostId()
      @JvmName("setNewHostId")
      set(value) {
        _builder.setNewHostId(value)
      }
    /**
     * <code>string new_host_id;</code>
     */
    fun clearNewHostId() {
      _builder.clearNewHostId()
    }
  }
}
