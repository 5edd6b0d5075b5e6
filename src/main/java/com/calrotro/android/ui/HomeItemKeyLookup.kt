package com.calrotro.android.ui

// Maps a grid index to the key of the item at that position.
class HomeItemKeyLookup<T>(
    private val key: (T) -> Any?,
    private val items: List<T>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        // index must be within items, or List.get throws IndexOutOfBoundsException.
        return key(items[index])
    }
}
