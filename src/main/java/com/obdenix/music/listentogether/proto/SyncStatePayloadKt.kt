package com.obdenix.music.listentogether.proto

/**
 * Holds the Kotlin builder DSL for SyncStatePayload. A block reaches it only through
 * syncStatePayload { } or copy { }, which build the message once the block returns.
 */
object SyncStatePayloadKt {
  /**
   * Wraps one mutable SyncStatePayload.Builder. Every property reads and writes straight through
   * to it, so nothing is buffered here. The private constructor means instances come only from
   * _create.
   */
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  class Dsl private constructor(
    private val _builder: Listentogether.SyncStatePayload.Builder
  ) {
    companion object {
      @kotlin.jvm.JvmSynthetic
      @PublishedApi
      internal fun _create(builder: Listentogether.SyncStatePayload.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @PublishedApi
    internal fun _build(): Listentogether.SyncStatePayload = _builder.build()

    /**
     * <code>TrackInfo current_track;</code>
     */
    var currentTrack: Listentogether.TrackInfo
      /**
       * Reading an unset message field gives the default TrackInfo instance, not null. Use
       * hasCurrentTrack or currentTrackOrNull to tell an unset track from an empty one.
       */
      @JvmName("getCurrentTrack")
      get() = _builder.getCurrentTrack()
      @JvmName("setCurrentTrack")
      set(value) {
        // The protobuf builder throws NullPointerException on a null value.
        _builder.setCurrentTrack(value)
      }
    /**
     * <code>TrackInfo current_track;</code>
     */
    fun clearCurrentTrack() {
      _builder.clearCurrentTrack()
    }
    /**
     * <code>TrackInfo current_track;</code>
     * @return Whether the currentTrack field is set.
     */
    fun hasCurrentTrack(): Boolean {
      return _builder.hasCurrentTrack()
    }
    /**
     * This is an extension declared inside Dsl, so it can be used only within a builder block. It
     * yields null when current_track is unset.
     */
    val SyncStatePayloadKt.Dsl.currentTrackOrNull: Listentogether.TrackInfo?
      get() = _builder.currentTrackOrNull

    /**
     * <code>bool is_playing;</code>
     */
    var isPlaying: kotlin.Boolean
      /**
       * A proto3 bool has no presence, so after clearIsPlaying it reads back false, the same as
       * setting false.
       */
      @JvmName("getIsPlaying")
      get() = _builder.getIsPlaying()
      @JvmName("setIsPlaying")
      set(value) {
        _builder.setIsPlaying(value)
      }
    /**
     * <code>bool is_playing;</code>
     */
    fun clearIsPlaying() {
      _builder.clearIsPlaying()
    }

    /**
     * <code>int64 position;</code>
     */
    var position: kotlin.Long
      /**
       * Clearing resets this to 0, which cannot be told apart from an explicit 0.
       */
      @JvmName("getPosition")
      get() = _builder.getPosition()
      @JvmName("setPosition")
      set(value) {
        _builder.setPosition(value)
      }
    /**
     * <code>int64 position;</code>
     */
    fun clearPosition() {
      _builder.clearPosition()
    }

    /**
     * <code>int64 last_update;</code>
     */
    var lastUpdate: kotlin.Long
      @JvmName("getLastUpdate")
      get() = _builder.getLastUpdate()
      @JvmName("setLastUpdate")
      set(value) {
        _builder.setLastUpdate(value)
      }
    /**
     * <code>int64 last_update;</code>
     */
    fun clearLastUpdate() {
      _builder.clearLastUpdate()
    }

    /**
     * An uninstantiable, behaviorless type to represent the field in
     * generics.
     */
    @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
    class QueueProxy private constructor() : com.google.protobuf.kotlin.DslProxy()
    /**
     * <code>repeated TrackInfo queue;</code>
     */
     val queue: com.google.protobuf.kotlin.DslList<Listentogether.TrackInfo, QueueProxy>
      /**
       * Each read wraps the builder's current list in a new DslList. Writes go through the
       * extension functions below, which call the builder directly.
       */
      @kotlin.jvm.JvmSynthetic
      get() = com.google.protobuf.kotlin.DslList(
        _builder.getQueueList()
      )
    /**
     * <code>repeated TrackInfo queue;</code>
     * @param value The queue to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addQueue")
    fun com.google.protobuf.kotlin.DslList<Listentogether.TrackInfo, QueueProxy>.add(value: Listentogether.TrackInfo) {
      /**
       * Appends at the end of the queue. A null value throws NullPointerException.
       */
      _builder.addQueue(value)
    }
    /**
     * <code>repeated TrackInfo queue;</code>
     * @param value The queue to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignQueue")
    @Suppress("NOTHING_TO_INLINE")
    inline operator fun com.google.protobuf.kotlin.DslList<Listentogether.TrackInfo, QueueProxy>.plusAssign(value: Listentogether.TrackInfo) {
      add(value)
    }
    /**
     * <code>repeated TrackInfo queue;</code>
     * @param values The queue to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addAllQueue")
    fun com.google.protobuf.kotlin.DslList<Listentogether.TrackInfo, QueueProxy>.addAll(values: kotlin.collections.Iterable<Listentogether.TrackInfo>) {
      // Appends in iteration order. An empty iterable leaves the queue unchanged. A null element
      // throws NullPointerException.
      _builder.addAllQueue(values)
    }
    /**
     * <code>repeated TrackInfo queue;</code>
     * @param values The queue to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignAllQueue")
    @Suppress("NOTHING_TO_INLINE")
    inline operator fun com.google.protobuf.kotlin.DslList<Listentogether.TrackInfo, QueueProxy>.plusAssign(values: kotlin.collections.Iterable<Listentogether.TrackInfo>) {
      addAll(values)
    }
    /**
     * <code>repeated TrackInfo queue;</code>
     * @param index The index to set the value at.
     * @param value The queue to set.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("setQueue")
    operator fun com.google.protobuf.kotlin.DslList<Listentogether.TrackInfo, QueueProxy>.set(index: kotlin.Int, value: Listentogether.TrackInfo) {
      // Replaces the entry at index; it does not insert. The index must lie in 0 until the queue
      // size, or the builder throws IndexOutOfBoundsException.
      _builder.setQueue(index, value)
    }    /**
     * <code>repeated TrackInfo queue;</code>
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("clearQueue")
    fun com.google.protobuf.kotlin.DslList<Listentogether.TrackInfo, QueueProxy>.clear() {
      // Removes every queue entry.
      _builder.clearQueue()
    }


    /**
     * <code>float volume;</code>
     */
    var volume: kotlin.Float
      /**
       * No range is enforced here; any float, including NaN, is stored as given.
       */
      @JvmName("getVolume")
      get() = _builder.getVolume()
      @JvmName("setVolume")
      set(value) {
        _builder.setVolume(value)
      }
    /**
     * <code>float volume;</code>
     */
    fun clearVolume() {
      _builder.clearVolume()
    }
  }
}
