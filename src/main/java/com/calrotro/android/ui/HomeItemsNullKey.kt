package com.calrotro.android.ui

// Default key for grid items: no explicit key is supplied.
object HomeItemsNullKey : (Any?) -> Nothing? {
    /**
     * A null key makes the grid fall back to using the item's position as its key.
     */
    override fun invoke(it: Any?): Nothing? = null
}
