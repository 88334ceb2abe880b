/*
 * Picks a training plan as an ordered list of exercise names, chosen at random with equal chance
 * from fixed lists written out for each kind: four short plans, three long plans and four warm-up
 * plans. The class keeps no state, and each call draws again from Kotlin's default Random, so two
 * calls in a row may return the same plan or different ones. A returned list may name the same
 * exercise more than once.
 */
package ego.emy.eyegym.feature.data.repository

import ego.emy.eyegym.feature.data.repository.exercise.ExerciseName
import ego.emy.eyegym.feature.domain.repository.TrainingRepository
import kotlin.random.Random

/**
 * Takes no constructor arguments and holds no fields, so every instance behaves the same.
 */
class TrainingRepositoryImpl : TrainingRepository {
    override fun getRandomShortTraining(): List<ExerciseName> {
        // nextInt excludes its upper bound, so 4 yields 0 to 3, one value for each branch below.
        // Adding a plan means raising the bound as well, or the new branch is never chosen.
        return when (val nextInt = Random.nextInt(0, 4)) {
            0 -> {
                listOf(
                    ExerciseName.Horizontal,
                    ExerciseName.Vertical,
                    ExerciseName.OvalCw,
                    ExerciseName.OvalCcw,
                    ExerciseName.DiagonalUp,
                    ExerciseName.DiagonalDown,
                    ExerciseName.RectCw,
                    ExerciseName.RectCcw
                )
            }
            // The first two short plans share DiagonalUp, DiagonalDown, RectCw and RectCcw in the
            // same order, but neither repeats an exercise within itself.
            1 -> {
                listOf(
                    ExerciseName.DiagonalUp,
                    ExerciseName.DiagonalDown,
                    ExerciseName.RectCw,
                    ExerciseName.RectCcw,
                    ExerciseName.OnNose,
                    ExerciseName.Blinking,
                    ExerciseName.Focus
                )
            }
            // Blinking appears twice. Entries come back in exactly this order, and duplicates are
            // kept.
            2 -> {
                listOf(
                    ExerciseName.Horizontal,
                    ExerciseName.Vertical,
                    ExerciseName.Blinking,
                    ExerciseName.DiagonalUp,
                    ExerciseName.DiagonalDown,
                    ExerciseName.Blinking,
                    ExerciseName.Snake
                )
            }
            // This single-exercise plan means a short training can have length 1, so callers
            // cannot assume several steps.
            3 -> {
                listOf(
                    ExerciseName.Palming
                )
            }
            else -> {
                // Reached only if the bound above grows past the last branch. The message carries
                // the drawn value, for example "wrong 4".
                throw IllegalStateException("wrong $nextInt")
            }
        }
    }

    override fun getRandomLongTraining(): List<ExerciseName> {
        // A bound of 3 gives 0, 1 or 2, so each long plan is chosen one time in three.
        return when (val nextInt = Random.nextInt(0, 3)) {
            0 -> {
                listOf(
                    ExerciseName.Horizontal,
                    ExerciseName.Vertical,
                    ExerciseName.OvalCw,
                    ExerciseName.OvalCcw,
                    ExerciseName.Blinking,
                    ExerciseName.DiagonalUp,
                    ExerciseName.DiagonalDown,
                    ExerciseName.RectCw,
                    ExerciseName.RectCcw,
                    ExerciseName.Blinking,
                    ExerciseName.OnNose,
                    ExerciseName.Snake,
                    ExerciseName.Focus
                )
            }
            1 -> {
                listOf(
                    ExerciseName.Horizontal,
                    ExerciseName.Vertical,
                    ExerciseName.OvalCw,
                    ExerciseName.OvalCcw,
                    ExerciseName.Blinking,
                    ExerciseName.DiagonalUp,
                    ExerciseName.DiagonalDown,
                    ExerciseName.RectCw,
                    ExerciseName.RectCcw,
                    ExerciseName.Blinking,
                    ExerciseName.Palming

                )
            }
            // Kotlin allows the trailing comma after the last entry, and it adds no element. This
            // plan holds nine names, three of them Blinking.
            2 -> {
                listOf(
                    ExerciseName.Horizontal,
                    ExerciseName.Vertical,
                    ExerciseName.Blinking,
                    ExerciseName.DiagonalUp,
                    ExerciseName.DiagonalDown,
                    ExerciseName.Blinking,
                    ExerciseName.Snake,
                    ExerciseName.Focus,
                    ExerciseName.Blinking,
                )
            }
            else -> {
                // Same guard as in the short plans; it runs only if the bound and the branches
                // fall out of step.
                throw IllegalStateException("wrong $nextInt")
            }
        }
    }

    override fun getRandomWarmUpTraining(): List<ExerciseName> {
        // A bound of 4 matches the four warm-up branches 0 to 3, each chosen with probability one
        // in four.
        return when (val nextInt = Random.nextInt(0, 4)) {
            0 -> {
                listOf(
                    ExerciseName.Horizontal,
                    ExerciseName.Vertical,
                    ExerciseName.Blinking,
                    ExerciseName.DiagonalUp,
                    ExerciseName.DiagonalDown,
                    ExerciseName.Blinking
                )
            }
            1 -> {
                listOf(
                    ExerciseName.DiagonalUp,
                    ExerciseName.DiagonalDown,
                    ExerciseName.Blinking,
                    ExerciseName.Focus
                )
            }
            2 -> {
                listOf(
                    ExerciseName.OvalCw,
                    ExerciseName.OvalCcw,
                    ExerciseName.Blinking,
                    ExerciseName.RectCw,
                    ExerciseName.RectCcw,
                    ExerciseName.Blinking
                )
            }
            3 -> {
                listOf(
                    ExerciseName.Horizontal,
                    ExerciseName.Vertical,
                    ExerciseName.Blinking,
                    ExerciseName.Focus
                )
            }
            else -> {
                // Same guard as the other two methods: it throws only for a drawn value that has
                // no matching plan.
                throw IllegalStateException("wrong $nextInt")
            }
        }
    }
}
