package com.calrotro.android.ui

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

// Maps a grid index to the span of the item at that position.
class HomeItemSpanLookup<T>(
    private val span: Function2<LazyGridItemSpanScope, T, GridItemSpan>,
    private val items: List<T>,
) : Function2<LazyGridItemSpanScope, Int, GridItemSpan> {
    override fun invoke(
        scope: LazyGridItemSpanScope,
        index: Int,
    ): GridItemSpan {
        // Span rules receive the item, not its position. index must be within items.
        return span.invoke(scope, items[index])
    }
}
