// Stand-in for the maker's YouTube Music client library, which can't be had. It serves only the calls
// the app makes, over a library folder of local audio files named "Artist - Title.ext" (sub-folders
// included): search, a song's stream (a file URL), an artist's songs, and uploads into its
// "uploads" sub-folder.
package com.obdenix.innertube

import com.obdenix.innertube.models.Artist
import com.obdenix.innertube.models.PlayerResponse
import com.obdenix.innertube.models.SongItem
import java.io.File
import java.io.RandomAccessFile
import java.security.MessageDigest
import java.util.Base64

object YouTube {
    /** The library folder these calls read and upload to; the app points it at its own files. */
    @Volatile
    var mediaDir: File? = null

    /** Upload file types, as lower-case extensions without the dot. */
    val SUPPORTED_UPLOAD_TYPES: Set<String> = setOf("mp3", "m4a", "flac", "ogg", "opus", "wav")

    /** Songs whose artist and title hold every word of [query], in file name order. */
    suspend fun search(query: String): Result<List<SongItem>> = runCatching {
        val words = query.lowercase().split(Regex("\\s+")).filter { it.isNotEmpty() }
        library().map { it.first }.filter { song ->
            val text = (song.artists.map { it.name } + song.title).joinToString(" ").lowercase()
            words.all { it in text }
        }
    }

    /** The song with this id and its stream; fails when the library has no such song. */
    suspend fun player(videoId: String): Result<PlayerResponse> = runCatching {
        val (song, file) = library().firstOrNull { it.first.id == videoId } ?: error("No song $videoId")
        PlayerResponse(song, file.toURI().toString())
    }

    /** Writes the file into the library's uploads folder in chunks, reporting the share written so far. */
    suspend fun uploadSong(fileName: String, bytes: ByteArray, onProgress: (Float) -> Unit): Result<Boolean> = runCatching {
        val dir = File(checkNotNull(mediaDir) { "No library folder" }, UPLOADS).apply { mkdirs() }
        File(dir, fileName).outputStream().use { out ->
            var written = 0
            while (written < bytes.size) {
                val n = minOf(UPLOAD_CHUNK, bytes.size - written)
                out.write(bytes, written, n)
                written += n
                onProgress(written.toFloat() / bytes.size)
            }
        }
        true
    }

    /** The songs uploaded so far, in file name order. */
    suspend fun uploadedSongs(): Result<List<SongItem>> = runCatching {
        library(mediaDir?.let { File(it, UPLOADS) }).map { it.first }
    }

    /** The songs of the artist whose channel id is [browseId], in file name order. */
    suspend fun artistSongs(browseId: String): Result<List<SongItem>> = runCatching {
        library().map { it.first }.filter { song -> song.artists.any { it.id == browseId } }
    }

    private fun library(dir: File? = mediaDir): List<Pair<SongItem, File>> =
        dir?.walk().orEmpty()
            .filter { it.isFile && it.extension.lowercase() in SUPPORTED_UPLOAD_TYPES }
            .sortedBy { it.name }
            .map { songOf(it) to it }
            .toList()

    private fun songOf(file: File): SongItem {
        val name = file.nameWithoutExtension
        val artist = name.substringBefore(" - ", "").trim()
        return SongItem(
            id = idOf(name),
            title = name.substringAfter(" - ").trim(),
            artists = listOfNotNull(artist.ifEmpty { null }?.let { Artist(it, "UC" + idOf(it)) }),
            duration = if (file.extension.equals("wav", ignoreCase = true)) wavSeconds(file) else null,
        )
    }

    /** A stable 11-character id from the name, as video ids look. */
    private fun idOf(name: String): String =
        Base64.getUrlEncoder().withoutPadding()
            .encodeToString(MessageDigest.getInstance("SHA-1").digest(name.lowercase().toByteArray()))
            .take(11)

    /** Length of a PCM WAV file: data bytes over the header's byte rate. */
    private fun wavSeconds(file: File): Int =
        RandomAccessFile(file, "r").use {
            it.seek(28)
            ((file.length() - 44) / Integer.reverseBytes(it.readInt())).toInt()
        }

    private const val UPLOAD_CHUNK = 64 * 1024
    private const val UPLOADS = "uploads"
}
