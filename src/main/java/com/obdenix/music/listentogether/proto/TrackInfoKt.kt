/*
 * Wraps a TrackInfo protobuf builder in a Kotlin DSL receiver. Each property reads and writes the
 * wrapped builder directly, so assignments take effect at once and a later assignment overwrites
 * an earlier one. Instances come only from _create, which the inline trackInfo and copy functions
 * call with a new or copied builder before running the caller's block.
 */
package com.obdenix.music.listentogether.proto

object TrackInfoKt {
  /**
   * The DSL marker stops a nested builder block from implicitly reaching this receiver's members,
   * so an unqualified property resolves only to the innermost Dsl.
   */
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  class Dsl private constructor(
    private val _builder: Listentogether.TrackInfo.Builder
  ) {
    companion object {
      /**
       * PublishedApi lets the public inline builder functions call this internal factory, and
       * JvmSynthetic hides it from Java callers.
       */
      @kotlin.jvm.JvmSynthetic
      @PublishedApi
      internal fun _create(builder: Listentogether.TrackInfo.Builder): Dsl = Dsl(builder)
    }

    /**
     * Returns an immutable message from the builder's current contents.
     */
    @kotlin.jvm.JvmSynthetic
    @PublishedApi
    internal fun _build(): Listentogether.TrackInfo = _builder.build()

    /**
     * <code>string id;</code>
     */
    var id: kotlin.String
      @JvmName("getId")
      get() = _builder.getId()
      @JvmName("setId")
      set(value) {
        _builder.setId(value)
      }
    /**
     * <code>string id;</code>
     */
    fun clearId() {
      // Resets id to its default; the Dsl has no has-method for this scalar field, so a cleared
      // field reads the same as one set to the default.
      _builder.clearId()
    }

    /**
     * <code>string title;</code>
     */
    var title: kotlin.String
      @JvmName("getTitle")
      get() = _builder.getTitle()
      @JvmName("setTitle")
      set(value) {
        _builder.setTitle(value)
      }
    /**
     * <code>string title;</code>
     */
    fun clearTitle() {
      _builder.clearTitle()
    }

    /**
     * <code>string artist;</code>
     */
    var artist: kotlin.String
      @JvmName("getArtist")
      get() = _builder.getArtist()
      @JvmName("setArtist")
      set(value) {
        _builder.setArtist(value)
      }
    /**
     * <code>string artist;</code>
     */
    fun clearArtist() {
      _builder.clearArtist()
    }

    /**
     * <code>string album;</code>
     */
    var album: kotlin.String
      @JvmName("getAlbum")
      get() = _builder.getAlbum()
      @JvmName("setAlbum")
      set(value) {
        _builder.setAlbum(value)
      }
    /**
     * <code>string album;</code>
     */
    fun clearAlbum() {
      _builder.clearAlbum()
    }

    /**
     * <code>int64 duration;</code>
     */
    var duration: kotlin.Long
      @JvmName("getDuration")
      get() = _builder.getDuration()
      @JvmName("setDuration")
      set(value) {
        _builder.setDuration(value)
      }
    /**
     * <code>int64 duration;</code>
     */
    fun clearDuration() {
      _builder.clearDuration()
    }

    /**
     * <code>string thumbnail;</code>
     */
    var thumbnail: kotlin.String
      @JvmName("getThumbnail")
      get() = _builder.getThumbnail()
      @JvmName("setThumbnail")
      set(value) {
        _builder.setThumbnail(value)
      }
    /**
     * <code>string thumbnail;</code>
     */
    fun clearThumbnail() {
      _builder.clearThumbnail()
    }

    /**
     * <code>string suggested_by;</code>
     */
    var suggestedBy: kotlin.String
      @JvmName("getSuggestedBy")
      get() = _builder.getSuggestedBy()
      @JvmName("setSuggestedBy")
      set(value) {
        _builder.setSuggestedBy(value)
      }
    /**
     * <code>string suggested_by;</code>
     */
    fun clearSuggestedBy() {
      _builder.clearSuggestedBy()
    }
  }
}
