/*
 * Four possible test answers as singleton objects, with a helper that picks one at random.
 */
package ego.emy.eyegym.feature.domain.events

import kotlin.random.Random

sealed class TestAnswer {
    companion object {
        /**
         * nextInt(4) yields 0 to 3, and 3 falls to else, so Right gets the same one-in-four chance
         * as the other three.
         */
        fun getRandom(): TestAnswer = when (Random.nextInt(4)) {
            0 -> Up
            1 -> Down
            2 -> Left
            else -> Right
        }
    }

    object Up : TestAnswer()
    object Down : TestAnswer()
    object Left : TestAnswer()
    object Right : TestAnswer()
}
