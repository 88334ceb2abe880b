/*
 * Runs the vertical eye exercise as a 30-second countdown. preview emits a single Preview copy of
 * the template state. fulfillment emits one state per second, each with a sound and vibration cue,
 * then a Complete state that stops the video at full progress. The countdown value lives in the
 * instance and only fulfillment lowers it.
 */
package ego.emy.eyegym.feature.data.repository.exercise

import ego.emy.eyegym.R
import ego.emy.eyegym.feature.domain.repository.ExerciseActionFlow
import ego.emy.eyegym.feature.presentation.screen.exercise.detail.ExerciseState
import ego.emy.eyegym.feature.presentation.screen.exercise.detail.ExerciseUiState
import ego.emy.eyegym.feature.presentation.screen.exercise.detail.ExerciseVideoEvent
import ego.emy.eyegym.feature.presentation.screen.exercise.detail.SoundState
import ego.emy.eyegym.feature.presentation.screen.exercise.detail.VibrateState
import ego.emy.eyegym.ui.theme.UiText.StringResource
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class VerticalExerciseActionFlow : ExerciseActionFlow {
    private val totalTime = 30f
    private var currTime = totalTime

    /**
     * Template copied by every emission; its description shows the start value, 30.
     */
    private val exerciseState = ExerciseUiState(
        titleTextRes = StringResource(R.string.vertical),
        descriptionTextRes = StringResource(R.string.vertical_full_description, currTime.toInt()),
        theoryPage = "t45",
        videoRawResId = R.raw.vertical,
        exerciseState = ExerciseState.Fulfillment,
        videoEvent = ExerciseVideoEvent.Play(true),
        progress = 0f,
    )

    override fun preview(): Flow<ExerciseUiState> = flow {
        emit(exerciseState.copy(exerciseState = ExerciseState.Preview))
    }

    override fun fulfillment(): Flow<ExerciseUiState> = flow {
        while (currTime > 1f) {
            // Decrementing before the emit means the ticks show 29 down to 1 (29 emissions). The
            // first progress is 1/30, about 0.033, and the last is 29/30.
            --currTime
            emit(
                exerciseState.copy(
                    descriptionTextRes = StringResource(R.string.vertical_full_description, currTime.toInt()),
                    progress = 1 / (totalTime / (totalTime - currTime)),
                    vibrateState = VibrateState.VibrateNext(),
                    soundState = SoundState.SoundNext()
                )
            )
            // After the tick showing 1, this delay still runs before the loop exits and the
            // completion state is emitted.
            delay(1000)
        }

        // Progress is set straight to 1f here, since the loop ends at 29/30.
        emit(
            exerciseState.copy(
                exerciseState = ExerciseState.Complete(),
                videoEvent = ExerciseVideoEvent.Play(false),
                descriptionTextRes = StringResource(R.string.complete),
                progress = 1f,
                vibrateState = VibrateState.VibrateEnd(),
                soundState = SoundState.SoundEnd()
            )
        )
    }
}
