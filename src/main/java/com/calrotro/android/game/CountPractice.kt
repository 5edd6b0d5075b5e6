/*
 * Holds a counter kept between zero and a maximum, and each change returns a clamped copy.
 */
package com.calrotro.android.game

data class CountPractice(
    val maximumValue: Int,
    val current: Int = 0,
) {
    fun adjust(delta: Int): CountPractice {
        val nextValue = (current + delta).coerceIn(0, maximumValue)
        return copy(current = nextValue)
    }

    fun withMaximum(maximumValue: Int): CountPractice {
        // The maximum is at least 1, and current is re-clamped, so current 7 with maximum 5
        // becomes 5.
        val boundedMaximum = maximumValue.coerceAtLeast(1)
        return copy(
            maximumValue = boundedMaximum,
            current = current.coerceIn(0, boundedMaximum),
        )
    }
}
