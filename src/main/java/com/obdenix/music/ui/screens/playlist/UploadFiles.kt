/*
 * Uploads a list of picked files one by one and drives the Compose state of an upload dialog as it
 * goes. For each URI it finds a file name, checks the extension against
 * YouTube.SUPPORTED_UPLOAD_TYPES, reads the whole file into memory, skips anything over 300 MiB
 * and passes the bytes to YouTube.uploadSong, whose progress callback updates uploadProgress. A
 * skipped or failed file raises a Toast and the loop moves on to the next file. If at least one
 * upload succeeded, the dialog shows completion for a second, then closes and the view model syncs
 * uploaded songs; otherwise the dialog just closes.
 */
package com.obdenix.music.ui.screens.playlist

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns
import android.widget.Toast
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import com.obdenix.innertube.YouTube
import com.obdenix.music.viewmodels.AutoPlaylistViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

// Helper function to handle file uploads
internal suspend fun uploadFiles(
    uris: List<Uri>,
    uploadCompleteStr: String,
    viewModel: AutoPlaylistViewModel,
    isUploading: MutableState<Boolean>,
    showUploadDialog: MutableState<Boolean>,
    totalUploads: MutableIntState,
    context: Context,
    currentUploadIndex: MutableIntState,
    uploadProgress: MutableFloatState,
    currentFileName: MutableState<String>,
    uploadUnsupportedFormatStr: String,
    uploadFileTooLargeStr: String,
    uploadFailedStr: String
) {
    isUploading.value = true
    showUploadDialog.value = true
    totalUploads.intValue = uris.size
    var uploadSuccessCount = 0
    uris.forEachIndexed { index, uri ->
        currentUploadIndex.intValue = index + 1
        // This reset keeps the bar from starting at the previous file's value.
        uploadProgress.floatValue = 0f
        try {
            // A picker's content URI ends in an id; its provider holds the file's name.
            val fileName = context.contentResolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)
                ?.use { if (it.moveToFirst()) it.getString(0) else null }
                ?: uri.lastPathSegment?.substringAfterLast('/') ?: "unknown"
            currentFileName.value = fileName
            // The extension is the text after the last dot, lowercased: "Track.MP3" gives "mp3".
            val extension = fileName.substringAfterLast('.', "").lowercase()
            if (extension !in YouTube.SUPPORTED_UPLOAD_TYPES) {
                withContext(Dispatchers.Main) {
                    Toast.makeText(
                        context,
                        uploadUnsupportedFormatStr,
                        Toast.LENGTH_SHORT
                    ).show()
                }
                // This works like continue: only this file is skipped, and the loop goes on.
                return@forEachIndexed
            }
            val contentResolver: ContentResolver = context.contentResolver
            val inputStream = contentResolver.openInputStream(uri)
            val bytes = inputStream?.readBytes()
            inputStream?.close()
            if (bytes == null) {
                // Nothing could be read, move on to the next file
            } else if (bytes.size > 300 * 1024 * 1024) {
                withContext(Dispatchers.Main) {
                    Toast.makeText(
                        context,
                        uploadFileTooLargeStr,
                        Toast.LENGTH_SHORT
                    ).show()
                }
                return@forEachIndexed
            } else {
                val uploadResult = YouTube.uploadSong(fileName, bytes) { progress ->
                    uploadProgress.floatValue = progress
                }
                // A file counts only when the call succeeded and its value is true; a success
                // holding false or null is not counted.
                if (uploadResult.isSuccess && uploadResult.getOrNull() == true) {
                    uploadSuccessCount++
                }
            }
        } catch (e: Exception) {
            // Any exception from the name lookup, reading or upload lands here. Its message is
            // appended to the failure text, and the next file follows.
            withContext(Dispatchers.Main) {
                Toast.makeText(
                    context,
                    "$uploadFailedStr ${e.message}",
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }
    isUploading.value = false
    if (uploadSuccessCount > 0) {
        uploadProgress.floatValue = 1.0f
        currentFileName.value = uploadCompleteStr
        delay(1000) // Show completion for a second

        withContext(Dispatchers.Main) {
            Toast.makeText(
                context,
                uploadCompleteStr,
                Toast.LENGTH_SHORT
            ).show()
        }
        showUploadDialog.value = false
        // This runs only when at least one upload succeeded, after the dialog has closed.
        viewModel.syncUploadedSongs()
    } else {
        showUploadDialog.value = false
    }
}
