/*
 * Domain record of one user action, such as a test result with optional per-eye scores, which
 * converts to its storage entity.
 */
package ego.emy.eyegym.feature.domain.model

import ego.emy.eyegym.feature.data.local.entity.UserActionEntity

data class UserAction(
    val type: String,
    val name: String,
    val leftEye: Float?,
    val rightEye: Float?,
    val timestamp: Long,
    var id: Int? = null,
) {
    /**
     * Arguments are passed by position, so their order must match the UserActionEntity
     * constructor.
     */
    fun toUserActionEntity(): UserActionEntity {
        return UserActionEntity(
            type,
            name,
            leftEye,
            rightEye,
            timestamp,
            id,
        )
    }
}
