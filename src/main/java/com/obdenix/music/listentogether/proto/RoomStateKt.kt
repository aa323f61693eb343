/*
 * Builds and edits RoomState messages through a Kotlin DSL that wraps one private builder. Scalar
 * properties pass straight through to the builder, and currentTrack adds presence checks. The
 * users and queue repeated fields are exposed as DslList views, and their add, set and clear
 * operations are member extensions that write back to that same builder. The roomState function
 * starts from an empty builder, runs the block and builds.
 */
@file:JvmName("RoomStateKtKt")
@file:JvmMultifileClass

package com.obdenix.music.listentogether.proto

/**
 * Example: roomState { roomCode = r; users += u } gives a message with that roomCode, a
 * one-element users list and every other field at its default.
 */
@kotlin.jvm.JvmName("-initializeroomState")
inline fun roomState(block: RoomStateKt.Dsl.() -> Unit): Listentogether.RoomState =
  RoomStateKt.Dsl._create(Listentogether.RoomState.newBuilder()).apply { block() }._build()
object RoomStateKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  class Dsl private constructor(
    private val _builder: Listentogether.RoomState.Builder
  ) {
    companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: Listentogether.RoomState.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): Listentogether.RoomState = _builder.build()

    var roomCode: kotlin.String
      @JvmName("getRoomCode")
      get() = _builder.getRoomCode()
      @JvmName("setRoomCode")
      set(value) {
        _builder.setRoomCode(value)
      }
    fun clearRoomCode() {
      _builder.clearRoomCode()
    }

    var hostId: kotlin.String
      @JvmName("getHostId")
      get() = _builder.getHostId()
      @JvmName("setHostId")
      set(value) {
        _builder.setHostId(value)
      }
    fun clearHostId() {
      _builder.clearHostId()
    }

    /**
     * An uninstantiable, behaviorless type to represent the field in
     * generics.
     */
    @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
    class UsersProxy private constructor() : com.google.protobuf.kotlin.DslProxy()
     /**
      * Each read wraps the builder's current users list in a new DslList. The UsersProxy type
      * argument ties this list to the users extensions below, so users.add reaches addUsers and
      * never the queue methods.
      */
     val users: com.google.protobuf.kotlin.DslList<Listentogether.UserInfo, UsersProxy>
      @kotlin.jvm.JvmSynthetic
      get() = com.google.protobuf.kotlin.DslList(
        _builder.getUsersList()
      )
    /**
     * @param value The users to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addUsers")
    fun com.google.protobuf.kotlin.DslList<Listentogether.UserInfo, UsersProxy>.add(value: Listentogether.UserInfo) {
      /**
       * The receiver list is not used. The value is appended straight to the builder, so even a
       * DslList read earlier still adds here.
       */
      _builder.addUsers(value)
    }
    /**
     * @param value The users to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignUsers")
    inline operator fun com.google.protobuf.kotlin.DslList<Listentogether.UserInfo, UsersProxy>.plusAssign(value: Listentogether.UserInfo) {
      add(value)
    }
    /**
     * @param values The users to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addAllUsers")
    fun com.google.protobuf.kotlin.DslList<Listentogether.UserInfo, UsersProxy>.addAll(values: kotlin.collections.Iterable<Listentogether.UserInfo>) {
      // Appends in iteration order. For example, users [a] plus addAll(listOf(b, c)) gives [a, b,
      // c], and an empty iterable changes nothing.
      _builder.addAllUsers(values)
    }
    /**
     * @param values The users to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignAllUsers")
    inline operator fun com.google.protobuf.kotlin.DslList<Listentogether.UserInfo, UsersProxy>.plusAssign(values: kotlin.collections.Iterable<Listentogether.UserInfo>) {
      // Chosen over the single-value overload when the right side is an Iterable, so users +=
      // listOf(a, b) adds two entries.
      addAll(values)
    }
    /**
     * @param index The index to set the value at.
     * @param value The users to set.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("setUsers")
    operator fun com.google.protobuf.kotlin.DslList<Listentogether.UserInfo, UsersProxy>.set(index: kotlin.Int, value: Listentogether.UserInfo) {
      // Overwrites an existing slot, for example users[0] = u replaces the first user. It does not
      // grow the list, so the index must be below the current size.
      _builder.setUsers(index, value)
     }
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("clearUsers")
    fun com.google.protobuf.kotlin.DslList<Listentogether.UserInfo, UsersProxy>.clear() {
      // Removes every user from the builder. The receiver only selects this overload.
      _builder.clearUsers()
    }


    /**
     * Unlike the scalars, this message field has presence: once it is set, hasCurrentTrack is true
     * until clearCurrentTrack runs.
     */
    var currentTrack: Listentogether.TrackInfo
      @JvmName("getCurrentTrack")
      get() = _builder.getCurrentTrack()
      @JvmName("setCurrentTrack")
      set(value) {
        _builder.setCurrentTrack(value)
      }
    fun clearCurrentTrack() {
      _builder.clearCurrentTrack()
    }
    /**
     * @return Whether the currentTrack field is set.
     */
    val hasCurrentTrack: kotlin.Boolean
      /**
       * Tells an unset track apart from a default-valued one, because the getter above returns a
       * default TrackInfo when nothing is set.
       */
      @JvmName("hasCurrentTrack")
      get() = _builder.hasCurrentTrack()

    /**
     * Resolves to the RoomStateOrBuilder extension, which the builder implements. It gives null
     * when no track is set and the stored TrackInfo otherwise.
     */
    val RoomStateKt.Dsl.currentTrackOrNull: Listentogether.TrackInfo?
      get() = _builder.currentTrackOrNull

    /**
     * isPlaying, position, lastUpdate and volume are separate fields, and this DSL does not change
     * one when another is set.
     */
    var isPlaying: kotlin.Boolean
      @JvmName("getIsPlaying")
      get() = _builder.getIsPlaying()
      @JvmName("setIsPlaying")
      set(value) {
        _builder.setIsPlaying(value)
      }
    fun clearIsPlaying() {
      _builder.clearIsPlaying()
    }

    var position: kotlin.Long
      @JvmName("getPosition")
      get() = _builder.getPosition()
      @JvmName("setPosition")
      set(value) {
        _builder.setPosition(value)
      }
    fun clearPosition() {
      _builder.clearPosition()
    }

    var lastUpdate: kotlin.Long
      @JvmName("getLastUpdate")
      get() = _builder.getLastUpdate()
      @JvmName("setLastUpdate")
      set(value) {
        _builder.setLastUpdate(value)
      }
    fun clearLastUpdate() {
      _builder.clearLastUpdate()
    }

    var volume: kotlin.Float
      @JvmName("getVolume")
      get() = _builder.getVolume()
      @JvmName("setVolume")
      set(value) {
        _builder.setVolume(value)
      }
    fun clearVolume() {
      _builder.clearVolume()
    }

    /**
     * An uninstantiable, behaviorless type to represent the field in
     * generics.
     */
    @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
    class QueueProxy private constructor() : com.google.protobuf.kotlin.DslProxy()
     /**
      * Same pattern as users, with QueueProxy keeping the queue extensions separate. Each read
      * wraps the builder's current queue of TrackInfo.
      */
     val queue: com.google.protobuf.kotlin.DslList<Listentogether.TrackInfo, QueueProxy>
      @kotlin.jvm.JvmSynthetic
      get() = com.google.protobuf.kotlin.DslList(
        _builder.getQueueList()
      )
    /**
     * @param value The queue to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addQueue")
    fun com.google.protobuf.kotlin.DslList<Listentogether.TrackInfo, QueueProxy>.add(value: Listentogether.TrackInfo) {
      /**
       * Appends at the end of the queue, so queue += t after [x, y] gives [x, y, t].
       */
      _builder.addQueue(value)
    }
    /**
     * @param value The queue to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignQueue")
    inline operator fun com.google.protobuf.kotlin.DslList<Listentogether.TrackInfo, QueueProxy>.plusAssign(value: Listentogether.TrackInfo) {
      add(value)
    }
    /**
     * @param values The queue to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addAllQueue")
    fun com.google.protobuf.kotlin.DslList<Listentogether.TrackInfo, QueueProxy>.addAll(values: kotlin.collections.Iterable<Listentogether.TrackInfo>) {
      _builder.addAllQueue(values)
    }
    /**
     * @param values The queue to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignAllQueue")
    inline operator fun com.google.protobuf.kotlin.DslList<Listentogether.TrackInfo, QueueProxy>.plusAssign(values: kotlin.collections.Iterable<Listentogether.TrackInfo>) {
      addAll(values)
    }
    /**
     * @param index The index to set the value at.
     * @param value The queue to set.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("setQueue")
    operator fun com.google.protobuf.kotlin.DslList<Listentogether.TrackInfo, QueueProxy>.set(index: kotlin.Int, value: Listentogether.TrackInfo) {
      // Overwrites one existing queue entry in place. The index must refer to an entry that
      // already exists.
      _builder.setQueue(index, value)
     }
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("clearQueue")
    fun com.google.protobuf.kotlin.DslList<Listentogether.TrackInfo, QueueProxy>.clear() {
      _builder.clearQueue()
    }

  }
}
