/*
 * Shows the uploaded songs through the shared playlist screen and adds an Upload button to its top
 * bar. The files picked go to uploadFiles on the IO dispatcher, together with the screen's state
 * holders. Progress written to those holders redraws a dialog that blocks the screen.
 */
package com.obdenix.music.ui.screens.playlist

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.navigation.NavController
import com.obdenix.music.R
import com.obdenix.music.viewmodels.AutoPlaylistViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** The songs the user uploaded; its Upload button uploads the audio files the user picks. */
@Composable
fun AutoPlaylistScreen(navController: NavController, viewModel: AutoPlaylistViewModel = hiltViewModel()) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val songs by viewModel.uploadedSongs.collectAsState()
    // Kept as MutableState objects rather than delegated values, so the holders themselves can be
    // handed to uploadFiles and changed outside composition.
    val isUploading = remember { mutableStateOf(false) }
    val showUploadDialog = remember { mutableStateOf(false) }
    val totalUploads = remember { mutableIntStateOf(0) }
    val currentUploadIndex = remember { mutableIntStateOf(0) }
    val uploadProgress = remember { mutableFloatStateOf(0f) }
    val currentFileName = remember { mutableStateOf("") }
    // Resolved here because stringResource is a composable and can't be called inside the
    // coroutine.
    val uploadComplete = stringResource(R.string.upload_complete)
    val unsupportedFormat = stringResource(R.string.upload_unsupported_format)
    val fileTooLarge = stringResource(R.string.upload_file_too_large)
    val uploadFailed = stringResource(R.string.upload_failed)
    // GetMultipleContents returns an empty list when the user cancels, and then nothing is
    // launched.
    val picker = rememberLauncherForActivityResult(ActivityResultContracts.GetMultipleContents()) { uris ->
        if (uris.isNotEmpty()) {
            // Runs in the screen's coroutine scope, so leaving the screen cancels the upload.
            scope.launch(Dispatchers.IO) {
                uploadFiles(
                    uris, uploadComplete, viewModel, isUploading, showUploadDialog, totalUploads, context,
                    currentUploadIndex, uploadProgress, currentFileName, unsupportedFormat, fileTooLarge, uploadFailed,
                )
            }
        }
    }
    SongsPlaylistScreen(stringResource(R.string.uploaded_playlist), songs, cachePlaylistIcons, navController) {
        TextButton(onClick = { picker.launch("audio/*") }, enabled = !isUploading.value) {
            Text(stringResource(R.string.upload_files))
        }
    }
    if (showUploadDialog.value) {
        // The empty onDismissRequest means neither back nor a tap outside closes it; only
        // showUploadDialog turning false does.
        AlertDialog(
            onDismissRequest = {},
            confirmButton = {},
            title = { Text(currentFileName.value) },
            text = {
                Column {
                    // Reads like "2 / 5" for the second of five files.
                    Text("${currentUploadIndex.intValue} / ${totalUploads.intValue}")
                    LinearProgressIndicator(progress = { uploadProgress.floatValue })
                }
            },
        )
    }
}
