/*
 * Checks KidsGames and the puzzle and question values it returns, with no Android runtime.
 * Generated challenges are tried for thirty seeds against their limits, while hand-built puzzles
 * and questions check tapping, choosing, completion and clearing. Each tap or pick returns a new
 * value, and a finished one returns itself unchanged.
 */
package com.calrotro.android.game

import kotlin.random.Random
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test

/** The challenges that KidsGames makes and how they answer taps and picks. */
class KidsGamesTest {
    /**
     * Thirty seeds give many random draws, so a single lucky draw cannot pass a bound.
     */
    private val seeds = 1..30

    @Test
    fun challengesKeepTheirAnswersWithinTheLimitAndAmongTheChoices() {
        seeds.forEach { seed ->
            val games = KidsGames(Random(seed))
            // The blank and lowercase entries sit beside BOOK; whichever word is drawn, each
            // letter must appear among the tiles as often as in the word.
            val word = games.newWordPuzzle(listOf("BOOK", " ", "tree"))
            word.targetWord.forEach { letter ->
                assertEquals(word.targetWord.count { it == letter }, word.letterTiles.count { it.letter == letter })
            }
            listOf(games.newCountQuestion(4), games.newShapeCountQuestion(3)).forEach { question ->
                assertEquals(question.answer, question.objects.size)
                // With limit 4 the counting answer lies in 1..4; the same check runs on the shape
                // question with limit 3.
                assertTrue(question.answer in 1..4 && question.answer in question.choices)
                assertEquals(question.choices.distinct(), question.choices)
            }
            val sum = games.newMathQuestion(MathOperation.ADDITION, 5)
            // With limit 5 both addends lie in 1..5, so sums run from 2 to 10.
            assertTrue(sum.answer == sum.left + sum.right && sum.answer in 2..10 && sum.answer in sum.choices)
            val difference = games.newMathQuestion(MathOperation.SUBTRACTION, 5)
            assertTrue(difference.answer == difference.left - difference.right && difference.answer in 0..5)
            assertTrue(difference.answer in difference.choices && difference.choices.all { it >= 0 })
            val colour = games.newColourPuzzle()
            assertEquals(colour.targetName.toList().sorted(), colour.letterTiles.map { it.letter }.sorted())
        }
        // A zero maximum is raised to 1.
        assertEquals(1, KidsGames(Random(1)).newCountPractice(0).maximumValue)
    }

    @Test
    fun wordPuzzleTakesRightLettersInOrderAndClearsBack() {
        val puzzle = WordPuzzle("MOM", "MOXM".map(::LetterTile))
        // The first slot needs M, so o is wrong; it is stored as typed and no slot fills.
        val wrong = puzzle.tapLetter('o')
        assertEquals("Try again!", wrong.feedback)
        assertEquals('o', wrong.lastWrongLetter)
        assertEquals(listOf("_", "_", "_"), wrong.slots)

        // Letters match regardless of case, so m, O and M fill M, O, M.
        val done = wrong.tapLetter('m').tapLetter('O').tapLetter('M')
        assertTrue(done.isComplete)
        assertNull(done.lastWrongLetter)
        assertEquals(listOf("M", "O", "M"), done.slots)
        // Tiles are used in order, first M, then O, then the second M, leaving the X decoy unused.
        assertEquals(listOf(true, true, false, true), done.letterTiles.map { it.isUsed })
        assertSame(done, done.tapLetter('M'))
        // Clearing gives back a puzzle equal to the untouched one.
        assertEquals(puzzle, done.clear())
    }

    @Test
    fun colourPuzzleTakesRightLettersInOrderAndClearsBack() {
        val puzzle = ColourPuzzle("RED", 0, "DER".map(::LetterTile))
        val wrong = puzzle.tapLetter('E')
        assertEquals("Try again!", wrong.feedback)
        assertEquals('E', wrong.lastWrongLetter)
        assertEquals("", wrong.enteredText)

        val done = wrong.tapLetter('r').tapLetter('e').tapLetter('d')
        assertTrue(done.isComplete)
        assertEquals("RED", done.enteredText)
        assertTrue(done.letterBank.all { it.isUsed })
        // A completed puzzle ignores further taps and returns the same instance.
        assertSame(done, done.tapLetter('x'))
        assertEquals(puzzle, done.clear())
    }

    @Test
    fun countPracticeStaysWithinZeroAndItsMaximum() {
        val practice = CountPractice(5).adjust(-1)
        assertEquals(0, practice.current)
        // 0 plus 4 is 4; adding 3 would give 7, which stops at the maximum 5.
        assertEquals(5, practice.adjust(4).adjust(3).current)
        // Lowering the maximum to 2 pulls the current value of 5 down with it.
        assertEquals(CountPractice(2, 2), practice.adjust(5).withMaximum(2))
        // A negative maximum becomes 1.
        assertEquals(1, practice.withMaximum(-3).maximumValue)
    }

    @Test
    fun answeredQuestionsIgnoreLaterPicks() {
        // Left 5, right 2, answer 3 and choices 1 and 3, as the equation text confirms.
        val math = MathQuestion(MathOperation.SUBTRACTION, 5, 2, 3, listOf(1, 3))
        val wrong = math.choose(1)
        assertEquals("Try again!", wrong.feedback)
        assertTrue(!wrong.isComplete)
        val right = wrong.choose(3)
        assertTrue(right.isComplete && right.isPositiveFeedback)
        assertSame(right, right.choose(1))
        assertEquals("5 - 2 = ?", math.equationText)

        val count = CountQuestion("Count", "", listOf("●", "●"), 2, listOf(1, 2)).choose(2)
        assertTrue(count.isComplete)
        assertSame(count, count.choose(1))
    }
}
