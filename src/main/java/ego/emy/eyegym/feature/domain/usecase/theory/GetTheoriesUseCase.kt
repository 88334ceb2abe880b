/*
 * Returns every theory article from the repository unchanged, on the caller's thread, since this
 * call doesn't suspend.
 */
package ego.emy.eyegym.feature.domain.usecase.theory

import ego.emy.eyegym.feature.domain.model.TheoryArticle
import ego.emy.eyegym.feature.domain.repository.TheoryRepository

class GetTheoriesUseCase(private val repository: TheoryRepository) {
    operator fun invoke(): List<TheoryArticle> = repository.getTheories()
}
