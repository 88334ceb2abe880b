@file:JvmName("ExerciseNameKt")

package ego.emy.eyegym.feature.data.repository.exercise

/**
 * Label used in the error message when an exercise id matches no object.
 */
const val EXERCISE = "Exercise"
