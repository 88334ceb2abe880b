/*
 * Bridges the DAO and the domain repository interface: writes convert UserAction to an entity,
 * reads convert entities back, and each Flow read re-maps every list the DAO emits.
 */
package ego.emy.eyegym.feature.data.repository

import ego.emy.eyegym.feature.data.local.UserActionDao
import ego.emy.eyegym.feature.domain.model.UserAction
import ego.emy.eyegym.feature.domain.repository.UserActionRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class UserActionRepositoryImpl(private val dao: UserActionDao) : UserActionRepository {
    override suspend fun insertUserAction(userAction: UserAction) {
        dao.insertUserAction(userAction.toUserActionEntity())
    }

    override suspend fun deleteUserAction(userAction: UserAction) {
        dao.deleteUserAction(userAction.toUserActionEntity())
    }

    override suspend fun getUserActionById(id: Int): UserAction? {
        // A missing row stays null; conversion runs only when an entity is found.
        return dao.getUserActionById(id)?.toUserAction()
    }

    override fun getUserActions(): Flow<List<UserAction>> {
        return dao.getUserActions().map { it.map { entity -> entity.toUserAction() } }
    }

    override fun getUserActionsByType(type: String): Flow<List<UserAction>> {
        return dao.getUserActionsByType(type).map { it.map { entity -> entity.toUserAction() } }
    }

    override fun getTestResultByName(testName: String): Flow<List<UserAction>> {
        // Unlike the other list reads, this one re-sorts each emitted list by descending id, so
        // ids 3, 7, 5 arrive as 7, 5, 3.
        return dao.getTestResultByName(testName).map { it.map { entity -> entity.toUserAction() }.sortedByDescending { it.id } }
    }
}
