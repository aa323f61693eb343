/*
 * Creates a UserInfo by running a DSL block over a fresh builder.
 */
package com.obdenix.music.listentogether.proto

@kotlin.jvm.JvmName("-initializeuserInfo")
inline fun userInfo(block: UserInfoKt.Dsl.() -> Unit): Listentogether.UserInfo =
  UserInfoKt.Dsl._create(Listentogether.UserInfo.newBuilder()).apply { block() }._build()
/**
 * Starts from toBuilder(), so fields the block leaves untouched keep this message's values.
 */
inline fun Listentogether.UserInfo.copy(block: UserInfoKt.Dsl.() -> Unit):
    Listentogether.UserInfo =
  UserInfoKt.Dsl._create(this.toBuilder()).apply { block() }._build()
