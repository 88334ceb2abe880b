/*
 * Saves a user action by handing it straight to the repository, suspending until the insert call
 * returns.
 */
package ego.emy.eyegym.feature.domain.usecase

import ego.emy.eyegym.feature.domain.model.UserAction
import ego.emy.eyegym.feature.domain.repository.UserActionRepository

class SaveUserActionUseCase(private val userActionRepository: UserActionRepository) {
    suspend operator fun invoke(userAction: UserAction) =
        userActionRepository.insertUserAction(userAction)
}
