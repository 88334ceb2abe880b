/*
 * A Hilt view model that serves theory content through the injected use cases, loading the article
 * list once and single articles on demand by page and colors.
 */
package ego.emy.eyegym.feature.presentation.screen.theory

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import ego.emy.eyegym.feature.domain.repository.Colors
import ego.emy.eyegym.feature.domain.usecase.theory.TheoryUseCases
import javax.inject.Inject
import kotlinx.coroutines.async

@HiltViewModel
class TheoryViewModel @Inject constructor(
    private val theoryUseCases: TheoryUseCases
): ViewModel(){


    /**
     * A property initializer, so the use case runs once per view model instance and recompositions
     * reuse the same value.
     */
    val listTheoryArticle = theoryUseCases.getTheoriesUseCase()

    // Starts the lookup in the view model scope and reads its result right away
    fun getTheoryArticle(page: String, colors: Colors) =
        viewModelScope.async { theoryUseCases.getTheoryUseCase(page, colors) }.getCompleted()

}
