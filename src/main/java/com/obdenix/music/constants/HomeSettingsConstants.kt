/*
 * Preference keys, and the enum values they hold, for appearance, player and lyrics options, plus
 * the flags that control the Wrapped card.
 */
package com.obdenix.music.constants

import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey

// Enum preferences of the appearance, player and lyrics settings; each is stored by constant name.
enum class GridItemSize { BIG, SMALL }

enum class SliderStyle { DEFAULT, SQUIGGLY, SLIM }

enum class PlayerButtonsStyle { DEFAULT, SECONDARY }

enum class MiniPlayerBackgroundStyle { DEFAULT, BLUR }

enum class PlayerBackgroundStyle { DEFAULT, GRADIENT }

enum class LyricsAnimationStyle { NONE, FADE, GLOW }

/**
 * Values are stored as constant names, so renaming or removing a constant leaves stored strings
 * that match no constant.
 */
val gridItemSizeKey = stringPreferencesKey("gridItemSize")
val sliderStyleKey = stringPreferencesKey("sliderStyle")
/**
 * Holds a NavigationTab name, which MainActivity reads before setContent to pick the start route.
 */
val defaultOpenTabKey = stringPreferencesKey("defaultOpenTab")
val playerButtonsStyleKey = stringPreferencesKey("playerButtonsStyle")
val miniPlayerBackgroundStyleKey = stringPreferencesKey("miniPlayerBackgroundStyle")
val playerBackgroundStyleKey = stringPreferencesKey("playerBackgroundStyle")
val lyricsAnimationStyleKey = stringPreferencesKey("lyricsAnimationStyle")

/** Keeps the Wrapped card on Home after it has been opened (still only before its cutoff). */
val showWrappedCardKey = booleanPreferencesKey("showWrappedCard")

/** Set once Wrapped has been opened. */
val wrappedSeenKey = booleanPreferencesKey("wrappedSeen")
