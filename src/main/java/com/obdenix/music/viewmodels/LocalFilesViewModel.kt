/*
 * Copies the device's music entries from MediaStore into the database as local songs, each linked
 * to one local artist named from its tags, and streams the stored local songs back as localSongs.
 * scan() returns at once and runs in viewModelScope on the IO dispatcher, so clearing the
 * ViewModel cancels the coroutine. Its results reach the UI only through the database flow.
 */
package com.obdenix.music.viewmodels

import android.content.Context
import android.provider.MediaStore
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.obdenix.music.db.MusicDatabase
import com.obdenix.music.db.entities.ArtistEntity
import com.obdenix.music.db.entities.Song
import com.obdenix.music.db.entities.SongArtistMap
import com.obdenix.music.db.entities.SongEntity
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

@HiltViewModel
class LocalFilesViewModel @Inject constructor(
    @ApplicationContext val context: Context,
    val database: MusicDatabase,
) : ViewModel() {
    /**
     * Lazily: the query starts at the first collector; the empty list is only the value before the
     * database's first emission.
     */
    val localSongs: StateFlow<List<Song>> =
        database.localSongs().stateIn(viewModelScope, SharingStarted.Lazily, emptyList())

    /** Adds the device's music files to the library as local songs, each with its local artist. */
    fun scan() {
        viewModelScope.launch(Dispatchers.IO) {
            // The order of this projection fixes the indices read below: 0 id, 1 title, 2 artist,
            // 3 duration in milliseconds, 4 file path.
            val columns = arrayOf(MediaStore.Audio.Media._ID, MediaStore.Audio.Media.TITLE, MediaStore.Audio.Media.ARTIST, MediaStore.Audio.Media.DURATION, MediaStore.Audio.Media.DATA)
            // Only rows whose IS_MUSIC is non-zero come back. If query returns null, nothing is
            // scanned, and use closes the cursor even when a write throws.
            context.contentResolver.query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, columns, "${MediaStore.Audio.Media.IS_MUSIC} != 0", null, null)?.use { cursor ->
                while (cursor.moveToNext()) {
                    // The id comes from the MediaStore row id, so a rescan maps the same entry to
                    // the same song and upsert rewrites it: row 42 becomes local:42.
                    val id = "local:${cursor.getLong(0)}"
                    // All files without an artist tag share the one artist named by
                    // MediaStore.UNKNOWN_STRING.
                    val artistName = cursor.getString(2) ?: MediaStore.UNKNOWN_STRING
                    // Duration turns milliseconds into whole seconds by integer division, so
                    // 215999 becomes 215; inLibrary is set to the scan time on every rescan.
                    database.upsert(
                        SongEntity(id = id, title = cursor.getString(1), duration = (cursor.getLong(3) / 1000).toInt(), inLibrary = System.currentTimeMillis(), isLocal = true, localPath = cursor.getString(4)),
                    )
                    // The artist id is built from the name, so every song with the same artist
                    // text links to the same artist row.
                    database.insert(ArtistEntity(id = "local:artist:$artistName", name = artistName, isLocal = true))
                    database.insert(SongArtistMap(id, "local:artist:$artistName", 0))
                }
            }
        }
    }
}
