/*
 * Builds ServerCapabilities messages with a Kotlin DSL. The builder function creates an empty
 * builder, wraps it in Dsl through _create, runs the caller's block and returns the result of
 * _build. Dsl exposes two flags and a version string. Each is a read-write property over the same
 * builder and has its own clear method.
 */
@file:JvmName("ServerCapabilitiesKtKt")
@file:JvmMultifileClass

package com.obdenix.music.listentogether.proto

/**
 * For example, serverCapabilities { supportsProtobuf = true } gives a message whose other two
 * fields keep their defaults.
 */
@kotlin.jvm.JvmName("-initializeserverCapabilities")
inline fun serverCapabilities(block: ServerCapabilitiesKt.Dsl.() -> Unit): Listentogether.ServerCapabilities =
  ServerCapabilitiesKt.Dsl._create(Listentogether.ServerCapabilities.newBuilder()).apply { block() }._build()
object ServerCapabilitiesKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  class Dsl private constructor(
    private val _builder: Listentogether.ServerCapabilities.Builder
  ) {
    companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: Listentogether.ServerCapabilities.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): Listentogether.ServerCapabilities = _builder.build()

    var supportsProtobuf: kotlin.Boolean
      @JvmName("getSupportsProtobuf")
      get() = _builder.getSupportsProtobuf()
      @JvmName("setSupportsProtobuf")
      set(value) {
        _builder.setSupportsProtobuf(value)
      }
    fun clearSupportsProtobuf() {
      _builder.clearSupportsProtobuf()
    }

    var supportsCompression: kotlin.Boolean
      @JvmName("getSupportsCompression")
      get() = _builder.getSupportsCompression()
      @JvmName("setSupportsCompression")
      set(value) {
        _builder.setSupportsCompression(value)
      }
    fun clearSupportsCompression() {
      _builder.clearSupportsCompression()
    }

    /**
     * The value is stored as given; this DSL neither parses nor compares serverVersion.
     */
    var serverVersion: kotlin.String
      @JvmName("getServerVersion")
      get() = _builder.getServerVersion()
      @JvmName("setServerVersion")
      set(value) {
        _builder.setServerVersion(value)
      }
    fun clearServerVersion() {
      _builder.clearServerVersion()
    }
  }
}
