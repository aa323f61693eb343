package com.obdenix.music.ui.menu

/**
 * Maps a list index to the content type of the item at that index.
 */
internal class ItemContentTypeMapper(
    private val contentType: (Any?) -> Any?,
    private val items: List<Any?>,
) : (Int) -> Any? {
    /**
     * An index outside items throws IndexOutOfBoundsException. The contentType function receives
     * the item, not the index.
     */
    override fun invoke(index: Int): Any? = contentType(items[index])
}
