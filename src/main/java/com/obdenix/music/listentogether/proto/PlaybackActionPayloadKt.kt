/*
 * Provides a Kotlin builder scope for PlaybackActionPayload messages. Dsl wraps one
 * PlaybackActionPayload.Builder, and every property, clear function and queue list operation reads
 * or writes straight through to that builder. A Dsl is made only by _create and turned into a
 * message by _build, and both are called from the playbackActionPayload and copy functions, so all
 * state lives in the wrapped builder. Scalar fields read back their proto default when unset,
 * while trackInfo also offers hasTrackInfo and trackInfoOrNull to tell an unset value from an
 * empty one.
 */
package com.obdenix.music.listentogether.proto

public object PlaybackActionPayloadKt {
  /**
   * Holds no state besides _builder. The private constructor forces creation through _create, and
   * the DSL marker stops an outer scope's members from being called implicitly inside nested
   * builder blocks.
   */
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: com.obdenix.music.listentogether.proto.Listentogether.PlaybackActionPayload.Builder
  ) {
    public companion object {
      /**
       * PublishedApi lets the public inline builder functions call this internal factory from code
       * inlined into other modules.
       */
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.obdenix.music.listentogether.proto.Listentogether.PlaybackActionPayload.Builder): Dsl = Dsl(builder)
    }

    /**
     * Called after the caller's block has run, so the returned message reflects whatever the
     * builder holds at that moment.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.obdenix.music.listentogether.proto.Listentogether.PlaybackActionPayload = _builder.build()

    public var action: kotlin.String
      @JvmName("getAction")
      get() = _builder.getAction()
      @JvmName("setAction")
      set(value) {
        _builder.setAction(value)
      }
    public fun clearAction() {
      _builder.clearAction()
    }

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
     * Reads 0 when never set, and clearPosition returns it to 0, so a stored 0 and an unset value
     * look the same.
     */
    public var position: kotlin.Long
      @JvmName("getPosition")
      get() = _builder.getPosition()
      @JvmName("setPosition")
      set(value) {
        _builder.setPosition(value)
      }
    public fun clearPosition() {
      _builder.clearPosition()
    }

    /**
     * The getter never yields null: when the field is unset it returns the TrackInfo default
     * instance, so use hasTrackInfo or trackInfoOrNull to detect absence.
     */
    public var trackInfo: com.obdenix.music.listentogether.proto.Listentogether.TrackInfo
      @JvmName("getTrackInfo")
      get() = _builder.getTrackInfo()
      @JvmName("setTrackInfo")
      set(value) {
        _builder.setTrackInfo(value)
      }
    public fun clearTrackInfo() {
      _builder.clearTrackInfo()
    }
    /**
     * @return Whether the trackInfo field is set.
     */
    public fun hasTrackInfo(): kotlin.Boolean {
      return _builder.hasTrackInfo()
    }
    /**
     * Resolves _builder.trackInfoOrNull to the top-level OrBuilder extension in
     * PlaybackActionPayloadKtKt.kt, which gives null instead of a default TrackInfo when the field
     * is unset.
     */
    public val com.obdenix.music.listentogether.proto.PlaybackActionPayloadKt.Dsl.trackInfoOrNull: com.obdenix.music.listentogether.proto.Listentogether.TrackInfo?
      get() = _builder.trackInfoOrNull

    public var insertNext: kotlin.Boolean
      @JvmName("getInsertNext")
      get() = _builder.getInsertNext()
      @JvmName("setInsertNext")
      set(value) {
        _builder.setInsertNext(value)
      }
    public fun clearInsertNext() {
      _builder.clearInsertNext()
    }

     /**
      * Each read wraps the builder's current queue list in a fresh DslList. QueueProxy only tags
      * the list type, so the add, set and clear extensions below apply to this field alone, and
      * changes reach _builder through those extensions rather than through the wrapped list.
      */
     public val queue: com.google.protobuf.kotlin.DslList<com.obdenix.music.listentogether.proto.Listentogether.TrackInfo, QueueProxy>
      @kotlin.jvm.JvmSynthetic
      get() = com.google.protobuf.kotlin.DslList(
        _builder.getQueueList()
      )
    /**
     * @param value The queue to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addQueue")
    public fun com.google.protobuf.kotlin.DslList<com.obdenix.music.listentogether.proto.Listentogether.TrackInfo, QueueProxy>.add(value: com.obdenix.music.listentogether.proto.Listentogether.TrackInfo) {
      _builder.addQueue(value)
    }
    /**
     * @param value The queue to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignQueue")
    @Suppress("NOTHING_TO_INLINE")
    public inline operator fun com.google.protobuf.kotlin.DslList<com.obdenix.music.listentogether.proto.Listentogether.TrackInfo, QueueProxy>.plusAssign(value: com.obdenix.music.listentogether.proto.Listentogether.TrackInfo) {
      // Makes queue += track the same as queue.add(track), appending one entry at the end.
      add(value)
    }
    /**
     * @param values The queue to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addAllQueue")
    public fun com.google.protobuf.kotlin.DslList<com.obdenix.music.listentogether.proto.Listentogether.TrackInfo, QueueProxy>.addAll(values: kotlin.collections.Iterable<com.obdenix.music.listentogether.proto.Listentogether.TrackInfo>) {
      _builder.addAllQueue(values)
    }
    /**
     * @param values The queue to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignAllQueue")
    @Suppress("NOTHING_TO_INLINE")
    public inline operator fun com.google.protobuf.kotlin.DslList<com.obdenix.music.listentogether.proto.Listentogether.TrackInfo, QueueProxy>.plusAssign(values: kotlin.collections.Iterable<com.obdenix.music.listentogether.proto.Listentogether.TrackInfo>) {
      addAll(values)
    }
    /**
     * @param index The index to set the value at.
     * @param value The queue to set.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("setQueue")
    public operator fun com.google.protobuf.kotlin.DslList<com.obdenix.music.listentogether.proto.Listentogether.TrackInfo, QueueProxy>.set(index: kotlin.Int, value: com.obdenix.music.listentogether.proto.Listentogether.TrackInfo) {
      // Replaces the entry at an existing index, from 0 to size minus 1. It does not grow the
      // list, so appending needs add.
      _builder.setQueue(index, value)
    }
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("clearQueue")
    public fun com.google.protobuf.kotlin.DslList<com.obdenix.music.listentogether.proto.Listentogether.TrackInfo, QueueProxy>.clear() {
      // Empties the whole queue list in the builder, not just one entry.
      _builder.clearQueue()
    }


    public var queueTitle: kotlin.String
      @JvmName("getQueueTitle")
      get() = _builder.getQueueTitle()
      @JvmName("setQueueTitle")
      set(value) {
        _builder.setQueueTitle(value)
      }
    public fun clearQueueTitle() {
      _builder.clearQueueTitle()
    }

    public var volume: kotlin.Float
      @JvmName("getVolume")
      get() = _builder.getVolume()
      @JvmName("setVolume")
      set(value) {
        _builder.setVolume(value)
      }
    public fun clearVolume() {
      _builder.clearVolume()
    }

    public var serverTime: kotlin.Long
      @JvmName("getServerTime")
      get() = _builder.getServerTime()
      @JvmName("setServerTime")
      set(value) {
        _builder.setServerTime(value)
      }
    public fun clearServerTime() {
      _builder.clearServerTime()
    }
    /**
     * Never instantiated, since its constructor is private. It serves only as the second type
     * argument of DslList, tying the extensions to the queue field.
     */
    public class QueueProxy private constructor() : com.google.protobuf.kotlin.DslProxy()
  }
}
