package com.obdenix.music.ui.menu

/**
 * Default content type for `items`: every item gets a null content type.
 */
internal object DefaultItemContentType : (Any?) -> Any? {
    /**
     * Returning null for every item gives them all the same content type.
     */
    override fun invoke(item: Any?): Any? = null
}
