package com.obdenix.music.ui.screens

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import com.obdenix.music.R
import com.obdenix.music.viewmodels.HomeViewModel

/** Home: the Wrapped card while it is visible, then the speed-dial items. */
@Composable
fun HomeScreen(viewModel: HomeViewModel, navController: NavController) {
    val speedDialItems by viewModel.speedDialItems.collectAsState()
    val wrappedCardVisible by viewModel.wrappedCardVisible.collectAsState()
    LazyColumn(Modifier.fillMaxSize(), contentPadding = PaddingValues(16.dp)) {
        item { Text(stringResource(R.string.app_name), style = MaterialTheme.typography.headlineMedium) }
        if (wrappedCardVisible) {
            item {
                Card(onClick = { navController.navigate("wrapped") }, Modifier.fillMaxWidth().padding(vertical = 8.dp)) {
                    Text(stringResource(R.string.wrapped_card_title), Modifier.padding(16.dp), style = MaterialTheme.typography.titleLarge)
                }
            }
        }
        if (speedDialItems.isNotEmpty()) {
            item { Text(stringResource(R.string.speed_dial), Modifier.padding(top = 16.dp), style = MaterialTheme.typography.titleMedium) }
        }
        items(speedDialItems, key = { it.id }) { item ->
            Column(Modifier.fillMaxWidth().padding(vertical = 8.dp)) {
                Text(item.title, style = MaterialTheme.typography.bodyLarge)
                item.subtitle?.let { Text(it, style = MaterialTheme.typography.bodySmall) }
            }
        }
    }
}
