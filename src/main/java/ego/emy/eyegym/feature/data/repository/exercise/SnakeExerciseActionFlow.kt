/*
 * Runs the snake eye exercise as a countdown. preview emits one copy of the template state in
 * Preview mode. fulfillment emits a state each second from 35 down to 2, with progress rising from
 * 0 and a sound and vibration cue at set seconds, then one Complete state that stops the video.
 * Every emitted state is a copy of the one template, so only the overridden fields change. The
 * countdown value is held in the instance and only fulfillment lowers it.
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

class SnakeExerciseActionFlow : ExerciseActionFlow {
    /**
     * Length of the countdown in seconds, and also the denominator of progress.
     */
    private val totalTime = 35f
    private var currTime = totalTime

    /**
     * Template copied by every emission; its description is built with the starting value, 35.
     */
    private val exerciseState = ExerciseUiState(
        titleTextRes = StringResource(R.string.snake),
        descriptionTextRes = StringResource(R.string.snake_full_description, currTime.toInt()),
        theoryPage = "t50",
        videoRawResId = R.raw.snake,
        exerciseState = ExerciseState.Fulfillment,
        videoEvent = ExerciseVideoEvent.Play(true),
        progress = 0f
    )

    override fun preview(): Flow<ExerciseUiState> = flow {
        emit(exerciseState.copy(exerciseState = ExerciseState.Preview))
    }

    override fun fulfillment(): Flow<ExerciseUiState> = flow {
        // The loop stops once currTime reaches 1, so 34 ticks (35 down to 2) are emitted before
        // the completion state.
        while (currTime > 1f) {
            // Sound and vibration cue at the start and every 7 seconds
            if (currTime == totalTime || currTime % 7 == 0f)
                // Cues fire at 35, 28, 21, 14 and 7, and 35 meets both tests. Progress equals
                // (totalTime - currTime) / totalTime: at 35, 35/0f is Infinity and 1/Infinity is
                // 0; at 28 it is 7/35 = 0.2.
                emit(
                    exerciseState.copy(
                        descriptionTextRes = StringResource(R.string.snake_full_description, currTime.toInt()),
                        progress = 1 / (totalTime / (totalTime - currTime)),
                        vibrateState = VibrateState.VibrateNext(),
                        soundState = SoundState.SoundNext()
                    )
                )
            else
                emit(
                    exerciseState.copy(
                        descriptionTextRes = StringResource(R.string.snake_full_description, currTime.toInt()),
                        progress = 1 / (totalTime / (totalTime - currTime))
                    )
                )
            // Decrementing after the emit makes the first tick show the full 35.
            --currTime
            delay(1000)
        }

        // Emitted one second after the tick at 2, so progress jumps from 33/35 to 1f.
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
