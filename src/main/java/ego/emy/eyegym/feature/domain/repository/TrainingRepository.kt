/*
 * Builds three kinds of training, short, long and warm-up, each as a list of exercise names.
 */
package ego.emy.eyegym.feature.domain.repository

import ego.emy.eyegym.feature.data.repository.exercise.ExerciseName

interface TrainingRepository {
    fun getRandomShortTraining(): List<ExerciseName>
    fun getRandomLongTraining(): List<ExerciseName>
    fun getRandomWarmUpTraining(): List<ExerciseName>
}
