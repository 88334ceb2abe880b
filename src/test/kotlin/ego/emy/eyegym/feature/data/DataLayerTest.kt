/*
 * Checks the repositories and DAOs against an in-memory Room database, so every test starts with
 * empty tables. Each test wraps one DAO in its repository, writes through it and reads back with
 * first() on the returned flow or with a raw query. The catalogue test also downloads through the
 * API built by EyeGumModule from the server that catalogueStandIn starts. close() then puts the
 * CATALOGUE_SETTING system property back to one fixed value after every test.
 */
package ego.emy.eyegym.feature.data

import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import ego.emy.eyegym.catalogueStandIn
import ego.emy.eyegym.feature.data.local.EyeGumDatabase
import ego.emy.eyegym.feature.data.local.entity.RecommendedAppEntity
import ego.emy.eyegym.feature.data.repository.NotificationRepositoryImpl
import ego.emy.eyegym.feature.data.repository.SettingsRepositoryImpl
import ego.emy.eyegym.feature.data.repository.UserActionRepositoryImpl
import ego.emy.eyegym.feature.domain.model.Notification
import ego.emy.eyegym.feature.domain.model.Settings
import ego.emy.eyegym.feature.domain.model.UserAction
import ego.emy.eyegym.feature.presentation.screen.training.TrainingType
import ego.emy.eyegym.feature.data.repository.RecommendedAppRepositoryImpl
import ego.emy.eyegym.feature.data.repository.RecommendedAppRepositoryImpl.Companion.CATALOGUE_SETTING
import ego.emy.eyegym.feature.di.EyeGumModule
import ego.emy.eyegym.util.Resource
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.test.runTest
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The data layer on a real Room database, through the repositories the app builds on it.
 */
@RunWith(RobolectricTestRunner::class)
class DataLayerTest {
    /**
     * JUnit makes a new instance per test method, so each test gets its own empty database.
     * allowMainThreadQueries lets runBlocking and the raw db.query below run on the test thread
     * without Room rejecting them.
     */
    private val db = Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext(), EyeGumDatabase::class.java)
        .allowMainThreadQueries()
        .build()

    /**
     * Runs after every test, whether it passed or failed.
     */
    @After
    fun close() {
        // Closing drops the in-memory database and all its rows.
        db.close()
        // System properties are process-wide and outlive this instance, so the setting is reset
        // here for whatever test runs next.
        System.setProperty(CATALOGUE_SETTING, "http://127.0.0.1:9")
    }

    @Test
    fun settingsAreOneRowAndNullUntilStored() = runBlocking {
        val settings = SettingsRepositoryImpl(db.settingsDao)
        // A fresh table has no row, so the first value of the flow is null and not default
        // settings.
        assertNull(settings.getSettings().first())
        settings.insertSettings(Settings(isSoundOn = true, isVibrateOn = true, isDarkModeOn = null))
        // This second insert replaces the first instead of adding a row. The read returns its
        // values and the raw count finds exactly one row.
        settings.insertSettings(Settings(isSoundOn = false, isVibrateOn = true, isDarkModeOn = true))
        assertEquals(Settings(isSoundOn = false, isVibrateOn = true, isDarkModeOn = true), settings.getSettings().first())
        // use closes the cursor after count gives the number of rows returned.
        assertEquals(1, db.query("SELECT * FROM settings", null).use { it.count })
    }

    @Test
    fun aRemovedNotificationStaysStoredFlaggedAndComesBack() = runBlocking {
        val notifications = NotificationRepositoryImpl(db.notificationsDao)
        // insertNotification returns the id the row got, which the lookups below use.
        val id = notifications.insertNotification(Notification(7, 30, TrainingType.ShortTraining))
        val other = notifications.insertNotification(Notification(20, 5, TrainingType.WarmUpTraining))
        // Removing keeps the row and sets isRemove, so the list below still holds both
        // notifications with the first one flagged.
        notifications.removeNotification(notifications.getNotificationById(id)!!)
        assertEquals(
            listOf(Notification(7, 30, TrainingType.ShortTraining, isRemove = true, id = id),
                Notification(20, 5, TrainingType.WarmUpTraining, id = other)),
            notifications.getNotifications().first()
        )
        // Restoring stores the copy under the same id again.
        notifications.insertNotification(notifications.getNotificationById(id)!!.copy(isRemove = false))
        assertEquals(false, notifications.getNotificationById(id)!!.isRemove)
        // Inserting again under an existing id replaces that row, so the count stays 2 and does
        // not become 3.
        assertEquals(2, notifications.getNotifications().first().size)
        // An id that was never given out finds nothing, and the lookup returns null instead of
        // throwing.
        assertNull(notifications.getNotificationById(other + 1))
    }

    @Test
    fun testResultsAreReadByTheTestsName() = runBlocking {
        val actions = UserActionRepositoryImpl(db.userActionDao)
        // The fields are type, name, left-eye score, right-eye score and timestamp, as the
        // assertions below read them back.
        actions.insertUserAction(UserAction("Test", "11", 0.5f, 0.75f, 1L))
        actions.insertUserAction(UserAction("Test", "12", 1f, 1f, 2L))
        actions.insertUserAction(UserAction("Test", "11", 0.25f, null, 3L))
        actions.insertUserAction(UserAction("training", "short_training", null, null, 4L))
        // Only rows named "11" come back; the "12" row and the training row are left out.
        val results = actions.getTestResultByName("11").first()
        // Results come newest first by timestamp (3 before 1), and a missing right-eye score stays
        // null.
        assertEquals(listOf(0.25f to null, 0.5f to 0.75f), results.map { it.leftEye to it.rightEye })
        assertEquals(listOf(3L, 1L), results.map { it.timestamp })
        // getUserActionsByType filters on the first field, so only the training row is returned.
        assertEquals(listOf("short_training"), actions.getUserActionsByType("training").first().map { it.name })
    }

    @Test
    fun aCachedAppIsReplacedByItsNewerEntry() = runBlocking {
        // The DAO is used directly, without the repository, so no download happens.
        val dao = db.recommendedAppDao
        dao.insertRecommendedApp(RecommendedAppEntity("org.example.a", "A", "http://icon/a"))
        dao.insertRecommendedApp(RecommendedAppEntity("org.example.b", "B", "http://icon/b"))
        // This uses the same package name as the first insert, so that row is replaced, leaving
        // two apps and not three.
        dao.insertRecommendedApp(RecommendedAppEntity("org.example.a", "A2", "http://icon/a2"))
        // The names are sorted so the check doesn't depend on the order the DAO returns.
        assertEquals(listOf("A2", "B"), dao.getRecommendedApps().map { it.appName }.sorted())
        assertEquals("http://icon/a2", dao.getRecommendedAppByPackage("org.example.a")?.iconUri)
    }

    @Test
    fun eachDownloadStoresTheCatalogueAgainAndAFailedOneKeepsTheCachedApps() = runTest {
        val server = catalogueStandIn()
        val repository = RecommendedAppRepositoryImpl(db.recommendedAppDao, EyeGumModule.provideRecommendedApi())
        // The second pass stores the catalogue again over the cached rows. The names must still be
        // exactly two, so the rows don't pile up.
        repeat(2) {
            // toList collects until the flow completes, and only the last emission is the final
            // outcome.
            val last = repository.getRecommendedApps().toList().last()
            assertTrue(last is Resource.Success)
            assertEquals(listOf("Blink Reminder", "Night Filter"), last.data!!.map { it.appName }.sorted())
        }
        server.stop()
        val emissions = repository.getRecommendedApps().toList()
        // With the server stopped the download fails. The single Error emission still carries the
        // two cached apps.
        assertEquals(2, emissions.single { it is Resource.Error }.data!!.size)
        // The flow also ends on the cached data.
        assertEquals(2, emissions.last().data!!.size)
    }
}
