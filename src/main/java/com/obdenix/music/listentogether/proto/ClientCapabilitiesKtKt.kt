@file:kotlin.jvm.JvmName("ClientCapabilitiesKtKt")

package com.obdenix.music.listentogether.proto

/**
 * ClientCapabilities represents the client's supported capabilities
 * for feature negotiation.
 */
@kotlin.jvm.JvmName("-initializeclientCapabilities")
public inline fun clientCapabilities(block: com.obdenix.music.listentogether.proto.ClientCapabilitiesKt.Dsl.() -> kotlin.Unit): com.obdenix.music.listentogether.proto.Listentogether.ClientCapabilities =
  com.obdenix.music.listentogether.proto.ClientCapabilitiesKt.Dsl._create(com.obdenix.music.listentogether.proto.Listentogether.ClientCapabilities.newBuilder()).apply { block() }._build()
/**
 * ClientCapabilities represents the client's supported capabilities
 * for feature negotiation.
 */
public inline fun com.obdenix.music.listentogether.proto.Listentogether.ClientCapabilities.copy(block: com.obdenix.music.listentogether.proto.ClientCapabilitiesKt.Dsl.() -> kotlin.Unit): com.obdenix.music.listentogether.proto.Listentogether.ClientCapabilities =
  com.obdenix.music.listentogether.proto.ClientCapabilitiesKt.Dsl._create(this.toBuilder()).apply { block() }._build()
