/*
 * Builds RejectSuggestionPayload messages with a Kotlin DSL. The top-level function starts an
 * empty builder, wraps it in Dsl, runs the caller's block on that Dsl and then builds the message.
 * Each Dsl property reads or writes the wrapped builder directly, so assignments take effect in
 * the order the block runs.
 */
@file:JvmName("RejectSuggestionPayloadKtKt")
@file:JvmMultifileClass

package com.obdenix.music.listentogether.proto

/**
 * The leading hyphen makes this JVM name unusable from Java source, so only Kotlin callers can use
 * this function.
 */
@kotlin.jvm.JvmName("-initializerejectSuggestionPayload")
inline fun rejectSuggestionPayload(block: RejectSuggestionPayloadKt.Dsl.() -> Unit): Listentogether.RejectSuggestionPayload =
  RejectSuggestionPayloadKt.Dsl._create(Listentogether.RejectSuggestionPayload.newBuilder()).apply { block() }._build()
object RejectSuggestionPayloadKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  class Dsl private constructor(
    private val _builder: Listentogether.RejectSuggestionPayload.Builder
  ) {
    /**
     * _create and _build are internal but published, so the public inline functions can call them
     * after being inlined at the caller's site.
     */
    companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: Listentogether.RejectSuggestionPayload.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): Listentogether.RejectSuggestionPayload = _builder.build()

    var suggestionId: kotlin.String
      @JvmName("getSuggestionId")
      get() = _builder.getSuggestionId()
      @JvmName("setSuggestionId")
      set(value) {
        _builder.setSuggestionId(value)
      }
    /**
     * Resets suggestionId to its default value, which the getter returns afterwards.
     */
    fun clearSuggestionId() {
      _builder.clearSuggestionId()
    }

    var reason: kotlin.String
      @JvmName("getReason")
      get() = _builder.getReason()
      @JvmName("setReason")
      set(value) {
        _builder.setReason(value)
      }
    fun clearReason() {
      _builder.clearReason()
    }
  }
}
