/*
 * Loads one theory article for a page and passes the given colors on to the repository. Being
 * suspend, it must be called from a coroutine.
 */
package ego.emy.eyegym.feature.domain.usecase.theory

import ego.emy.eyegym.feature.domain.model.TheoryArticle
import ego.emy.eyegym.feature.domain.repository.Colors
import ego.emy.eyegym.feature.domain.repository.TheoryRepository

class GetTheoryUseCase(private val repository: TheoryRepository) {
    suspend operator fun invoke(page: String, colors: Colors): TheoryArticle =
        repository.getTheory(page, colors)
}
