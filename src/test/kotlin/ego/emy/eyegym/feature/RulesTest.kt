package ego.emy.eyegym.feature

import android.app.AlarmManager
import android.app.Application
import androidx.test.core.app.ApplicationProvider
import ego.emy.eyegym.feature.data.repository.TheoryRepositoryImpl
import ego.emy.eyegym.feature.data.repository.exercise.ExerciseName
import ego.emy.eyegym.feature.data.repository.exercise.ExerciseRepositoryImpl
import ego.emy.eyegym.feature.data.repository.test.TestName
import ego.emy.eyegym.feature.domain.model.Notification
import ego.emy.eyegym.feature.domain.repository.Colors
import ego.emy.eyegym.feature.domain.usecase.exercise.ExerciseUseCases
import ego.emy.eyegym.feature.domain.usecase.exercise.GetAllExerciseUseCase
import ego.emy.eyegym.feature.domain.usecase.setting.AddNotificationUseCase
import ego.emy.eyegym.feature.presentation.screen.exercise.menu.MenuExerciseViewModel
import ego.emy.eyegym.feature.presentation.screen.test.detail.sensitivity.TestSensitivityOptions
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
