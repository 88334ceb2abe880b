/*
 * Events sent from the settings screen, one subclass for each user action on notifications,
 * vibration, sound and dark mode.
 */
package ego.emy.eyegym.feature.domain.events

import ego.emy.eyegym.feature.domain.model.Notification

sealed class SettingEvent {
    data class AddNotification(val notification: Notification) : SettingEvent()
    data class RemoveNotification(val notification: Notification) : SettingEvent()
    data class OnChangeVibrate(val vibrateOn: Boolean) : SettingEvent()
    data class OnChangeSound(val soundOn: Boolean) : SettingEvent()
    /**
     * darkModeOn is nullable, so a third state besides on and off can be sent.
     */
    data class OnChangeDarkMode(val darkModeOn: Boolean?) : SettingEvent()
    /**
     * RestoreNotification carries no payload, so it is one shared instance.
     */
    object RestoreNotification : SettingEvent()
}
