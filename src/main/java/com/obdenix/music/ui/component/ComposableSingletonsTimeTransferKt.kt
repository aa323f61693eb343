/*
 * Holds two shared composable text slots for the time transfer screen: a centered title and the
 * label for the convert button.
 */
package com.obdenix.music.ui.component

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign

import com.obdenix.music.R

internal object ComposableSingletonsTimeTransferKt {
    internal val title: @Composable () -> Unit = {
        Text(text = stringResource(R.string.time_transfer_title), modifier = Modifier.fillMaxWidth(), textAlign = TextAlign.Center)
    }

    /**
     * The RowScope receiver fits a button's content slot, and the explicit onPrimary color is
     * meant to contrast with a primary fill.
     */
    internal val convertButtonLabel: @Composable RowScope.() -> Unit = {
        Text(text = stringResource(R.string.time_transfer_convert), color = MaterialTheme.colorScheme.onPrimary)
    }
}
