/*
 * The kinds of arithmetic question; each maps to a symbol in MathQuestion.
 */
package com.calrotro.android.game

enum class MathOperation {
    ADDITION,
    SUBTRACTION
}
