package ego.emy.eyegym.feature

import android.app.AlarmManager
import android.app.Application
import androidx.compose.material.DrawerState
import androidx.compose.material.DrawerValue
import androidx.compose.material.ScaffoldState
import androidx.compose.material.SnackbarHostState
import androidx.navigation.NavHostController
import androidx.navigation.compose.ComposeNavigator
import androidx.navigation.createGraph
import androidx.test.core.app.ApplicationProvider
import ego.emy.eyegym.feature.data.repository.TheoryRepositoryImpl
import ego.emy.eyegym.feature.data.repository.exercise.ExerciseName
import ego.emy.eyegym.feature.data.repository.exercise.ExerciseRepositoryImpl
import ego.emy.eyegym.feature.data.repository.test.TestName
import ego.emy.eyegym.feature.domain.events.TestEvent
import ego.emy.eyegym.feature.domain.model.Notification
import ego.emy.eyegym.feature.domain.repository.Colors
import ego.emy.eyegym.feature.domain.usecase.exercise.ExerciseUseCases
import ego.emy.eyegym.feature.domain.usecase.exercise.GetAllExerciseUseCase
import ego.emy.eyegym.feature.domain.usecase.setting.AddNotificationUseCase
import ego.emy.eyegym.feature.presentation.navigation.detail.detailScreenGraph
import ego.emy.eyegym.feature.presentation.screen.Screen
import ego.emy.eyegym.feature.presentation.screen.exercise.menu.MenuExerciseViewModel
import ego.emy.eyegym.feature.presentation.screen.test.detail.TestViewModel
import ego.emy.eyegym.feature.presentation.screen.test.detail.acuity.TestAcuityViewModel
import ego.emy.eyegym.feature.presentation.screen.test.detail.colorblindness.TestColorblindnessViewModel
import ego.emy.eyegym.feature.presentation.screen.test.detail.contrast.TestContrastViewModel
import ego.emy.eyegym.feature.presentation.screen.test.detail.sensitivity.TestSensitivityOptions
import ego.emy.eyegym.feature.presentation.screen.test.detail.sensitivity.TestSensitivityViewModel
import ego.emy.eyegym.feature.presentation.util.SetScaffoldComponent
import ego.emy.eyegym.feature.presentation.screen.training.TrainingType
import java.util.Calendar
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The lookups and rules that the screens rest on, with their error paths.
 */
@RunWith(RobolectricTestRunner::class)
class RulesTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()

    @Test
    fun namesMapBackToTheirObjectsAndUnknownNamesFail() {
        ExerciseRepositoryImpl().getExercises().forEach { assertSame(it.exerciseName, ExerciseName[it.exerciseName.nameResId]) }
        assertThrows(IllegalArgumentException::class.java) { ExerciseName[null] }
        assertThrows(IllegalArgumentException::class.java) { TestName.get(TestName.Result.nameResId) }
        assertSame(TrainingType.WarmUpTraining, TrainingType.get("warm_up"))
        assertNull(TrainingType.getOrNull("setting"))
        assertThrows(IllegalArgumentException::class.java) { TrainingType.get("setting") }
    }

    @Test
    fun theExerciseMenuListsTheExercisesButNotTheCloseEyeSteps() {
        val listed = MenuExerciseViewModel(ExerciseUseCases(GetAllExerciseUseCase(ExerciseRepositoryImpl())))
            .listExercises.map { it.exerciseName }
        assertEquals(13, listed.size)
        assertFalse(ExerciseName.CloseLeftEye in listed || ExerciseName.CloseRightEye in listed)
    }

    @Test
    fun sensitivityOptionsAreFoundAtEachProgressStepOnly() {
        val options = TestSensitivityOptions()
        var progress = 0f
        repeat(options.totalTestQuestCount + 1) {
            assertEquals(4, options[progress].optionalImg.size)
            progress += 1f / options.totalTestQuestCount
        }
        assertThrows(IllegalArgumentException::class.java) { options[0.3f] }
    }

    @Test
    fun everyTestAnsweredRightThroughoutScoresOneForEachEye() {
        val scaffold = SetScaffoldComponent(ScaffoldState(DrawerState(DrawerValue.Closed), SnackbarHostState())) {}
        val tests: Map<String, () -> TestViewModel> = mapOf(
            Screen.Detail.Test.Acuity.route to ::TestAcuityViewModel,
            Screen.Detail.Test.Contrast.route to ::TestContrastViewModel,
            Screen.Detail.Test.Colorblindness.route to ::TestColorblindnessViewModel,
            Screen.Detail.Test.Sensitivity.route to ::TestSensitivityViewModel,
        )
        tests.forEach { (route, newModel) ->
            val nav = NavHostController(app).apply { navigatorProvider.addNavigator(ComposeNavigator()) }
            nav.graph = nav.createGraph(startDestination = route) { detailScreenGraph(nav, scaffold) }
            val model = newModel()
            var answers = 0
            while (nav.currentDestination?.route?.startsWith(Screen.Detail.Test.Result.route) != true) {
                // Between the eyes the close-eye exercise opens; back on the test the answers go on.
                if (nav.currentDestination?.route != route) nav.popBackStack()
                model.onEvent(TestEvent.SelectAnswer(true, nav, model.testActionFlow.value))
                assertTrue(++answers < 30)
            }
            val result = nav.currentBackStackEntry!!.arguments!!
            assertEquals(route, 1f to 1f, result.getFloat("left") to result.getFloat("right"))
        }
    }

    @Test
    fun everyTheoryPageIsItsOwnRawPageAndAnUnknownPageFails() {
        val theory = TheoryRepositoryImpl(app)
        val pages = theory.getTheories().map { it.page }
        assertEquals(74, pages.toSet().size)
        pages.forEach { assertNotEquals(it, 0, app.resources.getIdentifier(it, "raw", app.packageName)) }
        val colors = Colors("ff000001", "ff000002", "ff000003", "ff000004")
        assertTrue(runBlocking { theory.getTheory("t5", colors) }.article!!.contains("border-left:4px solid #000001"))
        assertThrows(NoSuchElementException::class.java) { runBlocking { theory.getTheory("t74", colors) } }
    }

    @Test
    fun aReminderNeedsItsIdAndRingsTomorrowOnceItsTimeHasPassed() {
        val alarms = shadowOf(app.getSystemService(AlarmManager::class.java))
        assertFalse(AddNotificationUseCase.setAlarmForNotification(app, Notification(8, 0, TrainingType.ShortTraining), null))
        assertTrue(alarms.scheduledAlarms.isEmpty())
        val passed = Calendar.getInstance().apply { add(Calendar.MINUTE, -1) }
        val reminder = Notification(passed.get(Calendar.HOUR_OF_DAY), passed.get(Calendar.MINUTE), TrainingType.ShortTraining, id = 4)
        assertTrue(AddNotificationUseCase.setAlarmForNotification(app, reminder, null))
        val ringsIn = alarms.scheduledAlarms.single().triggerAtTime - System.currentTimeMillis()
        assertTrue(ringsIn in (AlarmManager.INTERVAL_DAY - 2 * 60_000)..AlarmManager.INTERVAL_DAY)
    }
}
