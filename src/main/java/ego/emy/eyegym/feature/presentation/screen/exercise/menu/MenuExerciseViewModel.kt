/*
 * Supplies the exercise menu with its list. The list is fetched once, when the view model is
 * built, and is not refreshed after that.
 */
package ego.emy.eyegym.feature.presentation.screen.exercise.menu

import androidx.lifecycle.ViewModel

import dagger.hilt.android.lifecycle.HiltViewModel

import ego.emy.eyegym.R
import ego.emy.eyegym.feature.domain.model.ExerciseItem
import ego.emy.eyegym.feature.domain.usecase.exercise.ExerciseUseCases
import ego.emy.eyegym.ui.theme.UiText

import javax.inject.Inject

@HiltViewModel
class MenuExerciseViewModel @Inject constructor(
    exerciseUseCases: ExerciseUseCases
) : ViewModel() {

    /**
     * Keeps only the items whose description equals a StringResource wrapping R.string.exercises,
     * so the match depends on how UiText defines equality.
     */
    val listExercises: List<ExerciseItem> = exerciseUseCases.getAllExerciseUseCase()
        .filter { item ->
            item.description == UiText.StringResource(R.string.exercises)
        }
}
