/*
 * Room access to user actions: Flows of every row or of one type, highest id first, plus an id
 * lookup, a test-name filter, and plain insert and delete.
 */
package ego.emy.eyegym.feature.data.local

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import ego.emy.eyegym.feature.data.local.entity.UserActionEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface UserActionDao {
    @Query("SELECT * FROM UserActionEntry ORDER BY id DESC")
    fun getUserActions(): Flow<List<UserActionEntity>>

    @Query("SELECT * FROM UserActionEntry WHERE id =:id")
    suspend fun getUserActionById(id: Int): UserActionEntity

    @Query("SELECT * FROM UserActionEntry WHERE type = :type ORDER BY id DESC")
    fun getUserActionsByType(type: String): Flow<List<UserActionEntity>>

    /**
     * No conflict strategy is set, so Room's default ABORT makes inserting an existing primary key
     * fail.
     */
    @Insert
    suspend fun insertUserAction(result: UserActionEntity)

    @Delete
    suspend fun deleteUserAction(userAction: UserActionEntity)

    /**
     * Matches test_name exactly, with no ORDER BY, so rows come in no set order.
     */
    @Query("SELECT * FROM UserActionEntry WHERE test_name = :testName")
    fun getTestResultByName(testName: String): Flow<List<UserActionEntity>>
}
