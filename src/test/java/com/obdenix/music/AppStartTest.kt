/*
 * Robolectric tests that start MainActivity with native graphics and check that Hilt injected both
 * the application and the activity. They read the text the Compose screen exposes and save a
 * screenshot. They also ask the activity's ViewModelProvider for 45 ViewModel classes. start()
 * records the controller so tearDown can pause, stop and destroy the activity and flush the main
 * looper after each test.
 */
package com.obdenix.music

import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.node.RootForTest
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import com.obdenix.music.ui.screens.equalizer.EQViewModel
import com.obdenix.music.ui.screens.wrapped.WrappedViewModel
import com.obdenix.music.viewmodels.*
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import java.io.File

/** Job 1: the app starts as the manifest says, and MainActivity's Hilt factory builds every ViewModel. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStartTest {
    /**
     * Holds the running test's activity so tearDown can close it; null when a test never calls
     * start().
     */
    private var controller: ActivityController<MainActivity>? = null

    /** Closes the activity, whose work (such as the Spotify profile refresh) would go on into the next test, as `stopApp` does. */
    @After
    fun tearDown() {
        // Drives the activity through pause, stop and destroy in that order; the null checks let
        // tearDown pass when no activity was started.
        controller?.pause()?.stop()?.destroy()
        // Runs the main-thread work posted during teardown before the next test begins.
        ShadowLooper.idleMainLooper()
    }

    /**
     * setup() carries the activity through create, start, postCreate, resume and becoming visible,
     * so its injected fields and first composition exist on return.
     */
    private fun start() = Robolectric.buildActivity(MainActivity::class.java).setup().also { controller = it }.get()

    @Test
    fun launcherActivityIsInjectedAndShowsTheNavigationHost() {
        // The application object must be App for applicationScope to be read here.
        val app = ApplicationProvider.getApplicationContext<App>()
        assertNotNull(app.applicationScope)
        val activity = start()
        assertNotNull(activity.database)
        assertNotNull(activity.syncUtils)
        assertNotNull(activity.listenTogetherManager)
        // The download helper and the activity received the same database instance, so one
        // database is shared rather than built per consumer.
        assertSame(activity.database, activity.downloadUtil.database)
        // Lets posted composition and layout work run, so the semantics tree holds the screen's
        // text.
        ShadowLooper.idleMainLooper()

        val texts = semanticsTexts(activity.window.decorView)
        // The list of all texts found is the failure message, so a miss shows what the screen did
        // show.
        assertTrue(texts.toString(), app.getString(R.string.app_name) in texts)

        // What the screen shows, for a person to look at (README: start the app)
        val root = activity.window.decorView
        // The decor view must already be laid out: a zero width or height makes createBitmap
        // throw.
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        File("target").mkdirs()
        // The path is relative to the working directory. PNG is lossless, so the quality of 100
        // has no effect.
        File("target/main-activity.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    @Test
    fun everyViewModelComesFromTheActivityHiltFactory() {
        val activity = start()
        // Built from the activity alone, the provider uses the activity's default factory, which
        // is the one Hilt installs for it.
        val provider = ViewModelProvider(activity)
        val created = viewModels.map { provider[it] }
        // The list holds 45 entries, so 45 distinct runtime classes means every requested class
        // came back as its own type.
        assertEquals(45, created.map { it::class }.toSet().size)
        // zip pairs each instance with the class it was requested as, relying on created keeping
        // the list order.
        created.zip(viewModels).forEach { (vm, cls) -> assertTrue(cls.isInstance(vm)) }
        assertTrue(provider[AlbumViewModel::class.java].savedStateHandle is SavedStateHandle)
        // HomeViewModel received the same database instance as the activity.
        assertSame(activity.database, provider[HomeViewModel::class.java].database)
    }

    /**
     * Collects the text of every Compose semantics node under a view. Plain view groups are
     * searched through their children, and any other view yields nothing.
     */
    private fun semanticsTexts(view: View): List<String> = when {
        // generateSequence walks the unmerged tree one level at a time: it starts with the root,
        // each next level is all children of the previous one, and an empty level ends the
        // sequence. Example: a root with children a and b, where only a has child a1, yields
        // [root], [a, b], [a1].
        view is RootForTest -> view.semanticsOwner.unmergedRootSemanticsNode.let { root ->
            generateSequence(listOf(root)) { nodes -> nodes.flatMap { it.children }.ifEmpty { null } }
                .flatten()
                .flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { t -> t.text } }
                .toList()
        }
        view is ViewGroup -> (0 until view.childCount).flatMap { semanticsTexts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * The classes requested by everyViewModelComesFromTheActivityHiltFactory, in the order its zip
     * depends on.
     */
    private val viewModels: List<Class<out ViewModel>> = listOf(
        AccountSettingsViewModel::class.java, AccountViewModel::class.java, AlbumViewModel::class.java,
        ArtistAlbumsViewModel::class.java, ArtistItemsViewModel::class.java, ArtistSongsViewModel::class.java,
        ArtistViewModel::class.java, AutoPlaylistViewModel::class.java, BackupRestoreViewModel::class.java,
        BrowseViewModel::class.java, CachePlaylistViewModel::class.java, ChartsViewModel::class.java,
        EQViewModel::class.java, ExploreViewModel::class.java, HistoryViewModel::class.java,
        HomeViewModel::class.java, LibraryAlbumsViewModel::class.java, LibraryArtistsViewModel::class.java,
        LibraryMixViewModel::class.java, LibraryPlaylistsViewModel::class.java, LibraryPodcastsViewModel::class.java,
        LibrarySongsViewModel::class.java, LibraryViewModel::class.java, ListenTogetherViewModel::class.java,
        LocalFilesViewModel::class.java, LocalPlaylistViewModel::class.java, LocalSearchViewModel::class.java,
        LyricsMenuViewModel::class.java, LyricsViewModel::class.java, MoodAndGenresViewModel::class.java,
        NewReleaseViewModel::class.java, OnlinePlaylistViewModel::class.java, OnlinePodcastViewModel::class.java,
        OnlineSearchSuggestionViewModel::class.java, OnlineSearchViewModel::class.java, PlaylistsViewModel::class.java,
        SpotifyAlbumViewModel::class.java, SpotifyLikedSongsViewModel::class.java, SpotifyPlaylistViewModel::class.java,
        SpotifyPreloadViewModel::class.java, SpotifyViewModel::class.java, StatsViewModel::class.java,
        TopPlaylistViewModel::class.java, WrappedViewModel::class.java, YouTubeBrowseViewModel::class.java,
    )
}
