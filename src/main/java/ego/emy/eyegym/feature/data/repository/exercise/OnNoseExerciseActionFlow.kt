/*
 * Runs a 20-second on-nose exercise as a one-tick-per-second stream of screen states built from a
 * single template. preview() emits one Preview state. fulfillment() counts elapsed seconds up in
 * the instance field currTime, adds a sound and vibration cue every five seconds, and ends with a
 * Complete state. currTime is never reset, so a later fulfillment() collection on the same
 * instance resumes from the stored count.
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

class OnNoseExerciseActionFlow : ExerciseActionFlow {
  /**
   * Elapsed seconds, counted up from 0. It lives on the instance rather than inside the flow, so
   * it is kept between collections.
   */
  private var currTime = 0f

  private val totalTime = 20f

  /**
   * Template that every emitted state copies. Each copy overrides only the fields that change.
   */
  private val exerciseState: ExerciseUiState = ExerciseUiState(
    titleTextRes = UiText.StringResource(R.string.on_nose),
    descriptionTextRes = UiText.StringResource(R.string.on_nose_full_description),
    theoryPage = "t55",
    videoRawResId = R.raw.on_nose,
    videoEvent = ExerciseVideoEvent.Play(isRepeat = true),
    exerciseState = ExerciseState.Fulfillment,
    progress = 0f
  )

  override fun preview(): Flow<ExerciseUiState> =
    flow {
      emit(
        exerciseState.copy(
          videoRawResId = R.raw.on_nose,
          exerciseState = ExerciseState.Preview,
        )
      )
    }

  override fun fulfillment(): Flow<ExerciseUiState> =
    flow {
      while (true) {
        // Exits once currTime reaches 19, so the loop emits 19 ticks for currTime 0 through 18.
        if (currTime + 1 >= totalTime) break

        // Adds the "next" sound and vibration at 0, 5, 10 and 15 seconds.
        if (currTime == 0f || currTime % 5f == 0f) {
          // progress works out to currTime/20. At 0 the Float division 20/0 gives Infinity, and
          // 1/Infinity gives 0f. At 18 progress is 0.9.
          emit(
            exerciseState.copy(
              descriptionTextRes = UiText.StringResource(R.string.on_nose_full_description),
              progress = 1 / (totalTime / currTime),
              soundState = SoundState.SoundNext(),
              vibrateState = VibrateState.VibrateNext(),
            )
          )
        } else {
          emit(
            exerciseState.copy(
              descriptionTextRes = UiText.StringResource(R.string.on_nose_full_description),
              progress = 1 / (totalTime / currTime),
            )
          )
        }
        // The counter is incremented before the one-second pause, so the next tick carries the new
        // value.
        currTime += 1
        delay(1000)
      }

      // Final state after the loop. It sets progress to exactly 1, switches the video to a single
      // play and uses the end cues.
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
