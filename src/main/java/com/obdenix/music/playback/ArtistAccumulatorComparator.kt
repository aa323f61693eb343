package com.obdenix.music.playback

// Sorts by weighted count, descending. Entries with restBoost count double.
internal class ArtistAccumulatorComparator : Comparator<SpotifyProfileCache.ArtistAccumulator> {
    override fun compare(a: SpotifyProfileCache.ArtistAccumulator, b: SpotifyProfileCache.ArtistAccumulator): Int {
        val scoreB = if (b.restBoost) b.count * 2f else b.count.toFloat()
        val scoreA = if (a.restBoost) a.count * 2f else a.count.toFloat()
        // Comparing B to A gives descending order. For example, a count of 3 with restBoost scores
        // 6 and outranks 5.
        return scoreB.compareTo(scoreA)
    }
}
