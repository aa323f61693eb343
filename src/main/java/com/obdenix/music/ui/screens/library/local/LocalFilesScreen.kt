/*
 * Lists songs read from the device's files under a header that either asks for the audio read
 * permission or rescans. The granted flag starts from a permission check, and afterwards only the
 * request launcher's result changes it; a grant also triggers the first scan. The list comes from
 * the view model's localSongs flow, and each row opens the shared song menu.
 */
package com.obdenix.music.ui.screens.library.local

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.navigation.NavController
import com.obdenix.music.R
import com.obdenix.music.ui.component.ListItem
import com.obdenix.music.ui.component.LocalMenuState
import com.obdenix.music.ui.component.currentMediaId
import com.obdenix.music.ui.screens.library.LibrarySongMenuClick
import com.obdenix.music.viewmodels.LocalFilesViewModel

/**
 * The songs read from the device's files. Without the permission to read audio it offers to ask
 * for it; with it, a button scans the files again.
 */
@Composable
fun LocalFilesScreen(
    navController: NavController,
    viewModel: LocalFilesViewModel = hiltViewModel(),
) {
    val context = LocalContext.current
    val menuState = LocalMenuState.current
    // From API 33, READ_MEDIA_AUDIO covers audio files in place of READ_EXTERNAL_STORAGE, so the
    // permission requested depends on the running SDK.
    val permission = if (Build.VERSION.SDK_INT >= 33) Manifest.permission.READ_MEDIA_AUDIO else Manifest.permission.READ_EXTERNAL_STORAGE
    // Checked once, on first composition.
    var granted by remember { mutableStateOf(ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED) }
    // On a grant it scans at once, so the list fills without a second tap. A denial just leaves
    // the request button in place.
    val launcher = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) {
        granted = it
        if (it) viewModel.scan()
    }
    val songs by viewModel.localSongs.collectAsState()
    // Every lambda here captures a value: the capture-free ones come from the file's singletons.
    LazyColumn(Modifier.fillMaxSize()) {
        item(key = "header") {
            Row(Modifier.fillMaxWidth().padding(horizontal = 12.dp)) {
                if (granted) {
                    // viewModel::scan is the click handler itself, so each tap starts a fresh
                    // scan.
                    IconButton(onClick = viewModel::scan, content = ComposableSingletonsLocalFilesScreen.scanIcon)
                } else {
                    Button(onClick = { launcher.launch(permission) }, content = ComposableSingletonsLocalFilesScreen.grantPermissionLabel)
                }
            }
        }
        // The empty row shows whenever no songs have been read, whether or not permission was
        // given.
        if (songs.isEmpty()) item(key = "empty", content = ComposableSingletonsLocalFilesScreen.emptyItem)
        // Rows are keyed by song id. These keys share the list with "header" and "empty" and must
        // stay distinct from them.
        items(songs, key = { it.id }) { song ->
            ListItem(
                title = song.song.title,
                subtitle = song.artists.joinToString { it.name },
                thumbnailContent = { Icon(painterResource(R.drawable.folder), contentDescription = song.song.localPath) },
                trailingContent = {
                    IconButton(onClick = LibrarySongMenuClick(menuState, song, navController), content = ComposableSingletonsLocalFilesScreen.songMenuIcon)
                },
                isActive = song.id == currentMediaId(),
            )
        }
    }
}
