/*
 * Holds the immutable state of one arithmetic question. choose returns a copy that records the
 * pick and its feedback, and symbol and equationText derive the display text from the operands.
 */
package com.calrotro.android.game

data class MathQuestion(
    val operation: MathOperation,
    val left: Int,
    val right: Int,
    val answer: Int,
    val choices: List<Int>,
    val selectedAnswer: Int? = null,
    val feedback: String = "",
    val isPositiveFeedback: Boolean = false,
    val isComplete: Boolean = false
) {
    val symbol: String
        get() = when (operation) {
            MathOperation.ADDITION -> "+"
            MathOperation.SUBTRACTION -> "-"
        }

    val equationText: String
        get() = "$left $symbol $right = ?"

    fun choose(value: Int): MathQuestion {
        // Once the question is answered correctly, later picks return the same instance unchanged.
        if (isComplete) return this

        return if (value == answer) {
            copy(
                selectedAnswer = value,
                feedback = "",
                isPositiveFeedback = true,
                isComplete = true
            )
        } else {
            // isComplete stays false, so the child can pick again; each wrong pick replaces the
            // earlier selection.
            copy(
                selectedAnswer = value,
                feedback = "Try again!",
                isPositiveFeedback = false
            )
        }
    }
}
