package ego.emy.eyegym.feature.presentation.screen.exercise.detail

import ego.emy.eyegym.ui.theme.UiText

/**
 * Exercise ui state, basic
 */
data class ExerciseUiState(
    val titleTextRes: UiText,
    val descriptionTextRes: UiText,
    val theoryPage: String,
    val videoRawResId: Int,
    val exerciseState: ExerciseState = ExerciseState.Complete(false),
    val videoEvent: ExerciseVideoEvent = ExerciseVideoEvent.Play(true),
    val progress: Float = 0.0f,
    val soundState: SoundState? = null,
    val vibrateState: VibrateState? = null
)
