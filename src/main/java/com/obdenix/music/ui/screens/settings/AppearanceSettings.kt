/*
 * Appearance settings: three enum radio groups built on `EnumPreference`. Each pairs a collector,
 * which reads its key with a fallback, and a writer for the same key.
 */
package com.obdenix.music.ui.screens.settings

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.datastore.preferences.core.Preferences
import com.obdenix.music.R
import com.obdenix.music.constants.GridItemSize
import com.obdenix.music.constants.SliderStyle
import com.obdenix.music.constants.defaultOpenTabKey
import com.obdenix.music.constants.gridItemSizeKey
import com.obdenix.music.constants.sliderStyleKey

@Composable
fun AppearanceSettings() {
    val context = LocalContext.current
    SettingsColumn {
        // `BIG` is what is selected while `gridItemSizeKey` is unset. The writer is built with the
        // chosen value and then invoked at once, inside the coroutine `EnumPreference` launches.
        EnumPreference(R.string.grid_item_size, GridItemSize.entries, { GridItemSizePreferenceCollector(it, gridItemSizeKey, GridItemSize.BIG) }) {
            SaveGridItemSizePreference(context, gridItemSizeKey, it)()
        }
        EnumPreference(R.string.slider_style, SliderStyle.entries, { SliderStylePreferenceCollector(it, sliderStyleKey, SliderStyle.DEFAULT) }) {
            SaveSliderStylePreference(context, sliderStyleKey, it)()
        }
        // `HOME` stays selected until a tab has been stored under `defaultOpenTabKey`.
        EnumPreference(R.string.default_open_tab, NavigationTab.entries, { NavigationTabPreferenceCollector<Preferences>(it, defaultOpenTabKey, NavigationTab.HOME) }) {
            saveNavigationTabPreference(context, defaultOpenTabKey, it)
        }
    }
}
