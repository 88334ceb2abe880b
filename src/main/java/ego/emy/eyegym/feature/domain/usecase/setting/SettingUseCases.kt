/*
 * Bundles the six setting and notification use cases into one value, so callers can take them as a
 * single dependency.
 */
package ego.emy.eyegym.feature.domain.usecase.setting

data class SettingUseCases(
    val addNotificationUseCase: AddNotificationUseCase,
    val removeNotificationUseCase: RemoveNotificationUseCase,
    val getNotificationsUseCase: GetNotificationsUseCase,
    val changeSettingsUseCase: ChangeSettingsUseCase,
    val getSettingsUseCase: GetSettingsUseCase,
    val restoreNotificationUseCase: RestoreNotificationUseCase
)
