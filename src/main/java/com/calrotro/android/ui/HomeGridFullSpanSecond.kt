/*
 * Grid span function returning GridItemSpan(maxLineSpan), so an item sized by it takes every cell
 * of its line.
 */
package com.calrotro.android.ui

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

internal object HomeGridFullSpanSecond : (LazyGridItemSpanScope) -> GridItemSpan {
    override fun invoke(item: LazyGridItemSpanScope): GridItemSpan =
        GridItemSpan(item.maxLineSpan)
}
