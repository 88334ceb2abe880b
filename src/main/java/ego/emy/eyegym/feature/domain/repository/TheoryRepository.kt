/*
 * Lists theory articles synchronously, while loading one page suspends and takes Colors.
 */
package ego.emy.eyegym.feature.domain.repository

import ego.emy.eyegym.feature.domain.model.TheoryArticle

interface TheoryRepository {
    fun getTheories(): List<TheoryArticle>
    suspend fun getTheory(page: String, colors: Colors): TheoryArticle
}
