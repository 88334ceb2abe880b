/*
 * Drives a focus exercise as a timed series of UI states. Preview emits one static state.
 * Fulfillment counts currTime down from 40, one second per step, alternating near and far focus
 * prompts and inserting eye-closing prompts at the start and the midpoint. Every emitted state is
 * a copy of the shared exerciseState template with only the changed fields replaced, and the
 * countdown lives in currTime on the instance.
 */
package ego.emy.eyegym.feature.data.repository.exercise

import ego.emy.eyegym.R
import ego.emy.eyegym.feature.domain.repository.ExerciseActionFlow
import ego.emy.eyegym.feature.presentation.screen.exercise.detail.ExerciseState
import ego.emy.eyegym.feature.presentation.screen.exercise.detail.ExerciseUiState
import ego.emy.eyegym.feature.presentation.screen.exercise.detail.ExerciseVideoEvent
import ego.emy.eyegym.feature.presentation.screen.exercise.detail.SoundState
import ego.emy.eyegym.feature.presentation.screen.exercise.detail.VibrateState
import ego.emy.eyegym.ui.theme.UiText
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class FocusExerciseActionFlow : ExerciseActionFlow {
    /**
     * Length of the countdown in steps; each step normally waits one second, and the two
     * eye-closing prompts add two seconds each.
     */
    private val totalTime = 40f
    /**
     * Mutable countdown kept on the instance and never reset, so collecting fulfillment again
     * after it finished emits only the complete state.
     */
    private var currTime = totalTime

    /**
     * Template that every emission copies; its Fulfillment state and playing video stay in place
     * unless a copy overrides them.
     */
    private val exerciseState = ExerciseUiState(
        titleTextRes = UiText.StringResource(R.string.focus),
        descriptionTextRes = UiText.StringResource(R.string.focus_full_description),
        theoryPage = "t58",
        videoRawResId = R.raw.focus,
        exerciseState = ExerciseState.Fulfillment,
        videoEvent = ExerciseVideoEvent.Play(true),
        progress = 0f,
    )

    /**
     * Emits a single state with the preview description and the Preview state, then completes.
     */
    override fun preview(): Flow<ExerciseUiState> = flow {
        emit(
            exerciseState.copy(
                descriptionTextRes = UiText.StringResource(R.string.focus_full_description_preview),
                videoEvent = ExerciseVideoEvent.Play(true),
                exerciseState = ExerciseState.Preview
            )
        )
    }

    /**
     * Each loop pass handles one countdown value: an optional eye-closing prompt, a decrement, one
     * near or far prompt, then a one-second pause. The pass that finds currTime at 1 or below
     * emits the complete state and ends the flow.
     */
    override fun fulfillment(): Flow<ExerciseUiState> = flow {

        while (true) {
            if (currTime > 1f) {
                when (currTime) {
                    // Matches only on the first pass. Progress here is 1 / (40 / 0), which is 1 /
                    // Infinity in float arithmetic, so it comes out as 0.
                    totalTime -> {
                        emit(
                            exerciseState.copy(
                                descriptionTextRes = UiText.StringResource(R.string.close_right_eye),
                                videoEvent = ExerciseVideoEvent.Play(false),
                                videoRawResId = R.raw.close_r_eye,
                                progress = 1 / (totalTime / (totalTime - currTime)),
                                soundState = SoundState.SoundEnd(),
                                vibrateState = VibrateState.VibrateEnd()
                            )
                        )
                        // Holds the close-right-eye prompt for two seconds before the countdown
                        // step that follows in the same pass.
                        delay(2000)

                    }
                    ((totalTime / 2)) -> {
                        // Reached when a pass starts at 20. Progress is 1 / (40 / 20) = 0.5, and
                        // the countdown then drops to 19, which gives a far prompt.
                        emit(
                            exerciseState.copy(
                                descriptionTextRes = UiText.StringResource(R.string.close_left_eye),
                                videoEvent = ExerciseVideoEvent.Play(false),
                                videoRawResId = R.raw.close_l_eye,
                                progress = 1 / (totalTime / (totalTime - currTime)),
                                soundState = SoundState.SoundEnd(),
                                vibrateState = VibrateState.VibrateEnd()
                            )
                        )
                        delay(2000)

                    }
                }

                // Decrementing by 1 from a whole-number start keeps currTime whole, so exactly one
                // of the float remainder checks below matches, either 0f or 1f.
                currTime--
                if (currTime % 2 == 0f) {
                    // Even remaining values give the near-focus prompt. Progress reduces to
                    // (totalTime - currTime) / totalTime; for example, 38 gives 2 / 40 = 0.05.
                    emit(
                        exerciseState.copy(
                            descriptionTextRes = UiText.StringResource(R.string.focus_close),
                            progress = 1 / (totalTime / (totalTime - currTime)),
                            soundState = SoundState.SoundNext(),
                            vibrateState = VibrateState.VibrateNext()
                        )
                    )
                }
                // Odd values give the far prompt. The first pass lands here with 39, and the last
                // with 1, which gives progress 39 / 40 = 0.975.
                if (currTime % 2 == 1f) {
                    emit(
                        exerciseState.copy(
                            descriptionTextRes = UiText.StringResource(R.string.focus_far),
                            progress = 1 / (totalTime / (totalTime - currTime)),
                            soundState = SoundState.SoundNext(),
                            vibrateState = VibrateState.VibrateNext()
                        )
                    )
                }


                // One-second step. Passes start at 40 down to 2, so the run is 39 steps plus the
                // two 2-second pauses.
                delay(1000)
            }
            else {
                // Sent once the countdown reaches 1, with progress set to 1 and the video stopped.
                emit(
                    exerciseState.copy(
                        descriptionTextRes = UiText.StringResource(R.string.complete),
                        videoEvent = ExerciseVideoEvent.Play(false),
                        exerciseState = ExerciseState.Complete(),
                        progress = 1f,
                        soundState = SoundState.SoundEnd(),
                        vibrateState = VibrateState.VibrateEnd()
                    )
                )
                // Leaving the loop completes the flow for its collector.
                break
            }
        }
    }
}
