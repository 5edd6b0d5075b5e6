/*
 * Lays out three limit settings, for counts, shape counts and math, each as a stepper row followed
 * by a row of quick-pick chips, stacked in the caller's column. Each callback is built by calling
 * a helper with the shared state and is memoized by remember keyed on that state, so the same
 * callbacks survive recomposition until a different state object is passed in. Displayed values
 * are read straight from state, so the rows show whatever those callbacks write back.
 */
package com.calrotro.android.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Content is a PascalCase composable, which the function naming check would otherwise flag.
 */
@Suppress("FunctionName")
internal class SettingsSectionContent(
    private val state: CalroTroState,
) {
    @Composable
    fun ColumnScope.Content() {
        StepperRow(
            label = "Count limit",
            value = state.maxCount.toString(),
            onDecrease = remember(state) { countLimitDecrease(state) },
            onIncrease = remember(state) { countLimitIncrease(state) },
            onLongDecrease = remember(state) { countLimitDecreaseFast(state) },
            onLongIncrease = remember(state) { countLimitIncreaseFast(state) },
            minValue = "10",
        )
        // 8 dp separates a stepper from its chips, and 10 dp separates one setting group from the
        // next.
        Spacer(Modifier.height(8.dp))
        QuickLimitChips(
            options = listOf(10, 25, 50, 100),
            selected = state.maxCount,
            onSelect = remember(state) { countChip(state) },
        )

        Spacer(Modifier.height(10.dp))
        StepperRow(
            label = "Count shapes limit",
            value = state.maxShapeCount.toString(),
            onDecrease = remember(state) { shapeLimitDecrease(state) },
            onIncrease = remember(state) { shapeLimitIncrease(state) },
            onLongDecrease = remember(state) { shapeLimitDecreaseFast(state) },
            onLongIncrease = remember(state) { shapeLimitIncreaseFast(state) },
            minValue = "5",
        )
        Spacer(Modifier.height(8.dp))
        QuickLimitChips(
            options = listOf(5, 10, 15, 20),
            selected = state.maxShapeCount,
            onSelect = remember(state) { shapeChip(state) },
        )

        Spacer(Modifier.height(10.dp))
        StepperRow(
            label = "Math limit",
            value = state.maxMath.toString(),
            onDecrease = remember(state) { mathLimitDecrease(state) },
            onIncrease = remember(state) { mathLimitIncrease(state) },
            onLongDecrease = remember(state) { mathLimitDecreaseFast(state) },
            onLongIncrease = remember(state) { mathLimitIncreaseFast(state) },
            minValue = "5",
        )
        Spacer(Modifier.height(8.dp))
        QuickLimitChips(
            options = listOf(5, 10, 20, 50),
            selected = state.maxMath,
            onSelect = remember(state) { mathChip(state) },
        )
    }
}
