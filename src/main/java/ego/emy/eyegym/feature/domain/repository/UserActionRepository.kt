/*
 * Contract for stored user actions: all actions, actions by type, or test results by test name are
 * observed as flows, while insert, delete and id lookup suspend.
 */
package ego.emy.eyegym.feature.domain.repository

import ego.emy.eyegym.feature.domain.model.UserAction
import kotlinx.coroutines.flow.Flow

interface UserActionRepository {
    fun getTestResultByName(testName: String): Flow<List<UserAction>>
    fun getUserActions(): Flow<List<UserAction>>
    fun getUserActionsByType(type: String): Flow<List<UserAction>>
    suspend fun insertUserAction(userAction: UserAction)
    suspend fun deleteUserAction(userAction: UserAction)
    /**
     * Yields null when no action has the given id.
     */
    suspend fun getUserActionById(id: Int): UserAction?
}
