package com.obdenix.music.ui.menu

/**
 * Maps a list index to the key of the item at that index.
 */
internal class ItemKeyMapper(
    private val key: (Any?) -> Any,
    private val items: List<Any?>,
) : (Int) -> Any {
    /**
     * An index outside items throws IndexOutOfBoundsException. The key function receives the item,
     * not the index.
     */
    override fun invoke(index: Int): Any = key(items[index])
}
