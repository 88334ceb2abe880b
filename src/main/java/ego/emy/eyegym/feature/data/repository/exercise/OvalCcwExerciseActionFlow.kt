/*
 * Runs a 30-second counter-clockwise oval exercise as a stream of screen states, one per second.
 * The field currTime counts down from 30, and the description shows the seconds still left.
 * preview() emits the template once in the Preview state. fulfillment() emits one tick per second,
 * cueing on multiples of three, then a Complete state. The countdown lives on the instance, so a
 * later collection continues from the stored value.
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

class OvalCcwExerciseActionFlow : ExerciseActionFlow {

  private val totalTime = 30f

  /**
   * Declared after totalTime, so it can start from 30. Declared before exerciseState, so the
   * template's description can read it.
   */
  private var currTime = totalTime

  /**
   * The description is built with currTime still at 30, so the preview text shows 30 seconds.
   */
  private val exerciseState: ExerciseUiState = ExerciseUiState(
    titleTextRes = UiText.StringResource(R.string.oval_reverse),
    descriptionTextRes = UiText.StringResource(R.string.oval_reverse_full_description, currTime.toInt()),
    theoryPage = "t47",
    videoRawResId = R.raw.oval_ccw,
    videoEvent = ExerciseVideoEvent.Play(isRepeat = true),
    exerciseState = ExerciseState.Fulfillment,
    progress = 0f
  )

  override fun preview(): Flow<ExerciseUiState> =
    flow {
      emit(
        exerciseState.copy(
          exerciseState = ExerciseState.Preview,
        )
      )
    }

  override fun fulfillment(): Flow<ExerciseUiState> =
    flow {
      while (true) {
        // Stops once currTime reaches 1, so the loop emits 29 ticks for currTime 30 down to 2.
        if (currTime <= 1) break

        // Cues at the start (30) and at every multiple of three down to 3.
        if (currTime == totalTime || currTime % 3 == 0f) {
          // The description argument is the remaining seconds. progress is (30 - currTime)/30, for
          // example 0 at 30 and 28/30 ≈ 0.93 at 2.
          emit(
            exerciseState.copy(
              descriptionTextRes = UiText.StringResource(
                R.string.oval_reverse_full_description,
                currTime.toInt()
              ),
              progress = 1 / (totalTime / (totalTime - currTime)),
              soundState = SoundState.SoundNext(),
              vibrateState = VibrateState.VibrateNext(),
            )
          )
        } else {
          emit(
            exerciseState.copy(
              descriptionTextRes = UiText.StringResource(
                R.string.oval_reverse_full_description,
                currTime.toInt()
              ),
              progress = 1 / (totalTime / (totalTime - currTime)),
            )
          )
        }
        // The counter is decremented before the one-second pause.
        currTime -= 1
        delay(1000)
      }

      // Completion state with progress forced to 1 and the end sound and vibration.
      emit(
        exerciseState.copy(
          exerciseState = ExerciseState.Complete(),
          descriptionTextRes = UiText.StringResource(R.string.complete),
          videoEvent = ExerciseVideoEvent.Play(isRepeat = false),
          progress = 1f,
          soundState = SoundState.SoundEnd(),
          vibrateState = VibrateState.VibrateEnd()
        )
      )
    }
}
