/*
 * Backs the training menu by exposing the training types that have active notifications. Starting
 * a training first navigates to its detail screen, passing the type's name as the argument, and
 * then clears that type's notification. The exposed list is the use case's own flow, so it changes
 * only when the use case refreshes it.
 */
package ego.emy.eyegym.feature.presentation.screen.training.menu

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavHostController
import dagger.hilt.android.lifecycle.HiltViewModel
import ego.emy.eyegym.feature.domain.usecase.notification.NotificationCheckerUseCase
import ego.emy.eyegym.feature.presentation.screen.Screen
import ego.emy.eyegym.feature.presentation.screen.training.TrainingType
import javax.inject.Inject
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class TrainingViewModel @Inject constructor(
    private var notificationService: NotificationCheckerUseCase
) : ViewModel() {

    val activeNotifications: StateFlow<List<TrainingType>> =
        notificationService.activeNotificationsFlow

    fun startTraining(
        trainingType: TrainingType,
        navController: NavHostController
    ) {
        navController.navigate(
            route = Screen.Detail.Training.withArgs(
                trainingType.name
            )
        )
        removeNotification(trainingType)
    }

    private fun removeNotification(trainingType: TrainingType) {
        notificationService.cancelNotification(trainingType)
        // The cancel runs right away, but the refresh runs in a coroutine tied to this view model,
        // so the list catches up a moment later.
        viewModelScope.launch {
            notificationService.refreshActiveNotificationsFlow()
        }
    }
}
