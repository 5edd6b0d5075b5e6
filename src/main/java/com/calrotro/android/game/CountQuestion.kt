/*
 * Represents a multiple-choice counting question; choose returns a copy recording the pick and its
 * feedback.
 */
package com.calrotro.android.game

data class CountQuestion(
    val title: String,
    val subtitle: String,
    val objects: List<String>,
    val answer: Int,
    val choices: List<Int>,
    val spokenObjectName: String = "",
    val selectedAnswer: Int? = null,
    val feedback: String = "",
    val isPositiveFeedback: Boolean = false,
    val isComplete: Boolean = false,
) {
    fun choose(value: Int): CountQuestion {
        // After a correct answer, further choices are ignored.
        if (isComplete) return this
        return if (value == answer) {
            copy(
                selectedAnswer = value,
                feedback = "",
                isPositiveFeedback = true,
                isComplete = true,
            )
        } else {
            // A wrong pick records the value but leaves isComplete false, so another choice can
            // still be made.
            copy(
                selectedAnswer = value,
                feedback = "Try again!",
                isPositiveFeedback = false,
            )
        }
    }
}
