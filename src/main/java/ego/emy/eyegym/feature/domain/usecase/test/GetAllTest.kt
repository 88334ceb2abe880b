/*
 * Passes the repository's test list through unchanged, with no filtering.
 */
package ego.emy.eyegym.feature.domain.usecase.test

import ego.emy.eyegym.feature.domain.model.TestItem
import ego.emy.eyegym.feature.domain.repository.TestRepository

class GetAllTest(private val repository: TestRepository) {
    /**
     * Not a suspend call, so it runs on the caller's thread.
     */
    operator fun invoke(): List<TestItem> = repository.getTests()
}
