/*
 * Span function for lazy grid items that always returns the scope's maxLineSpan, so each item
 * fills a whole line.
 */
package com.calrotro.android.ui

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

internal object HomeGridFullSpanFirst : (LazyGridItemSpanScope) -> GridItemSpan {
    override fun invoke(item: LazyGridItemSpanScope): GridItemSpan =
        GridItemSpan(item.maxLineSpan)
}
