/*
 * A key function that returns null for every item, whatever it is given.
 */
package com.obdenix.music.ui.menu

private object ItemsDefaultKey : (Any?) -> Nothing? {
    override fun invoke(item: Any?): Nothing? = null
}
