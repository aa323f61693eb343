/*
 * Builds and edits BufferWaitPayload messages, which pair a trackId with a repeated list of
 * waitingFor strings. bufferWaitPayload starts from an empty builder and copy from the receiver's
 * toBuilder(); in both cases the caller's block changes the builder through Dsl, and _build
 * returns the result. The repeated field is read through a DslList view of the builder's list, but
 * every change goes through extension functions that call the builder's add, addAll, set and clear
 * methods.
 */
package com.obdenix.music.listentogether.proto

@kotlin.jvm.JvmName("-initializebufferWaitPayload")
public inline fun bufferWaitPayload(block: com.obdenix.music.listentogether.proto.BufferWaitPayloadKt.Dsl.() -> kotlin.Unit): com.obdenix.music.listentogether.proto.Listentogether.BufferWaitPayload =
  com.obdenix.music.listentogether.proto.BufferWaitPayloadKt.Dsl._create(com.obdenix.music.listentogether.proto.Listentogether.BufferWaitPayload.newBuilder()).apply { block() }._build()
public object BufferWaitPayloadKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: com.obdenix.music.listentogether.proto.Listentogether.BufferWaitPayload.Builder
  ) {
    public companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.obdenix.music.listentogether.proto.Listentogether.BufferWaitPayload.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.obdenix.music.listentogether.proto.Listentogether.BufferWaitPayload = _builder.build()

    public var trackId: kotlin.String
      @JvmName("getTrackId")
      get() = _builder.getTrackId()
      @JvmName("setTrackId")
      set(value) {
        _builder.setTrackId(value)
      }
    public fun clearTrackId() {
      _builder.clearTrackId()
    }

     /**
      * Each access makes a new DslList around the builder's list. Kotlin's List is read-only, so
      * edits must go through the extensions below.
      */
     public val waitingFor: com.google.protobuf.kotlin.DslList<kotlin.String, WaitingForProxy>
      @kotlin.jvm.JvmSynthetic
      get() = com.google.protobuf.kotlin.DslList(
        _builder.getWaitingForList()
      )
    /**
     * @param value The waitingFor to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addWaitingFor")
    public fun com.google.protobuf.kotlin.DslList<kotlin.String, WaitingForProxy>.add(value: kotlin.String) {
      _builder.addWaitingFor(value)
    }
    /**
     * @param value The waitingFor to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignWaitingFor")
    @Suppress("NOTHING_TO_INLINE")
    public inline operator fun com.google.protobuf.kotlin.DslList<kotlin.String, WaitingForProxy>.plusAssign(value: kotlin.String) {
      // Lets a block write waitingFor += "a". It forwards to add, so both forms append at the end
      // of the list.
      add(value)
    }
    /**
     * @param values The waitingFor to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addAllWaitingFor")
    public fun com.google.protobuf.kotlin.DslList<kotlin.String, WaitingForProxy>.addAll(values: kotlin.collections.Iterable<kotlin.String>) {
      _builder.addAllWaitingFor(values)
    }
    /**
     * @param values The waitingFor to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignAllWaitingFor")
    @Suppress("NOTHING_TO_INLINE")
    public inline operator fun com.google.protobuf.kotlin.DslList<kotlin.String, WaitingForProxy>.plusAssign(values: kotlin.collections.Iterable<kotlin.String>) {
      // With a list of ["a"], waitingFor += listOf("b", "c") resolves to this Iterable overload
      // and leaves ["a", "b", "c"].
      addAll(values)
    }
    /**
     * @param index The index to set the value at.
     * @param value The waitingFor to set.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("setWaitingFor")
    public operator fun com.google.protobuf.kotlin.DslList<kotlin.String, WaitingForProxy>.set(index: kotlin.Int, value: kotlin.String) {
      // The index must already exist. With ["a", "b"], set(1, "c") gives ["a", "c"], while index 2
      // is past the end and throws IndexOutOfBoundsException instead of appending.
      _builder.setWaitingFor(index, value)
    }
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("setWaitingFor")
    public fun com.google.protobuf.kotlin.DslList<kotlin.String, WaitingForProxy>.clear() {
      _builder.clearWaitingFor()
    }

    /**
     * Its private constructor means it is never instantiated. It serves only as the second type
     * argument, which ties the extensions above to this field's list.
     */
    @com.google.protobuf.kotlin.ProtoDslMarker
    public class WaitingForProxy private constructor() : com.google.protobuf.kotlin.DslProxy()
  }
}
public inline fun com.obdenix.music.listentogether.proto.Listentogether.BufferWaitPayload.copy(block: com.obdenix.music.listentogether.proto.BufferWaitPayloadKt.Dsl.() -> kotlin.Unit): com.obdenix.music.listentogether.proto.Listentogether.BufferWaitPayload =
  com.obdenix.music.listentogether.proto.BufferWaitPayloadKt.Dsl._create(this.toBuilder()).apply { block() }._build()
