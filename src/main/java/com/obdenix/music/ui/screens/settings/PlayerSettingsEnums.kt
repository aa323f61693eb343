/*
 * Two plain enums: a dark-mode choice and a lyrics alignment.
 */
package com.obdenix.music.ui.screens.settings

enum class DarkMode { ON, OFF, AUTO }

enum class LyricsPosition { LEFT, CENTER, RIGHT }
