/*
 * Streams the user actions stored for one test, looked up by test name in the user action
 * repository.
 */
package ego.emy.eyegym.feature.domain.usecase.test

import ego.emy.eyegym.feature.domain.model.UserAction
import ego.emy.eyegym.feature.domain.repository.UserActionRepository
import kotlinx.coroutines.flow.Flow

class GetTestResult(private val userActionRepository: UserActionRepository) {
    /**
     * The name is passed on as given, with no check or trimming.
     */
    operator fun invoke(testName: String): Flow<List<UserAction>> =
        userActionRepository.getTestResultByName(testName)

}
