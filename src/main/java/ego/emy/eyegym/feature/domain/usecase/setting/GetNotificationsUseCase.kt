/*
 * Returns the repository's Flow of reminders unchanged and adds no filtering, mapping or sorting,
 * so collectors see each list it emits.
 */
package ego.emy.eyegym.feature.domain.usecase.setting

import ego.emy.eyegym.feature.domain.model.Notification
import ego.emy.eyegym.feature.domain.repository.NotificationRepository
import kotlinx.coroutines.flow.Flow

/**
 * Every stored reminder, the ones flagged removed included.
 */
class GetNotificationsUseCase(private val repository: NotificationRepository) {
    operator fun invoke(): Flow<List<Notification>> = repository.getNotifications()
}
