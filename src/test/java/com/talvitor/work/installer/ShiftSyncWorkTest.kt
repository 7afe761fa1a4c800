package com.talvitor.work.installer

import android.app.NotificationManager
import android.content.Intent
import android.os.Looper
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.WorkInfo
import androidx.work.impl.StartStopToken
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.close
import androidx.work.impl.model.generationalId
import com.talvitor.work.MainActivity
import com.talvitor.work.StubServerRule
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.ShiftData
import java.time.LocalTime
import kotlin.concurrent.thread

/**
 * Background work: starting a shift schedules the photo reminder; when its time comes (its initial
 * delay is met, as work-testing's TestDriver does it) the worker the app's factory builds reads the
 * shift's photos on the stand-in and, with none for this hour, asks for the photo.
 */
@RunWith(RobolectricTestRunner::class)
class ShiftSyncWorkTest {
    private val stub = StubServerRule(signedInAs = "+79000000001")
    private val compose = createEmptyComposeRule()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(stub).around(CameraStandIn()).around(compose)

    private val app get() = ApplicationProvider.getApplicationContext<android.app.Application>()

    private lateinit var workManager: WorkManagerImpl

    // WorkManager keeps one instance per process; this test gets its own, built as the app builds it.
    @Before
    fun ownWorkManager() {
        workManager = WorkManagerImpl(app, (app as Configuration.Provider).workManagerConfiguration).also { WorkManagerImpl.setDelegate(it) }
    }

    @After
    fun dropWorkManager() {
        WorkManagerImpl.setDelegate(null)
        runCatching { workManager.close() }
    }

    private fun waitFor(text: String) =
        compose.waitUntil(10_000) { compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    private fun reminder() = workManager.getWorkInfosForUniqueWork("photo_reminder_work").get().singleOrNull()

    @Test
    fun startedShiftIsRemindedOfItsPhoto() {
        ActivityScenario.launch<MainActivity>(Intent(app, MainActivity::class.java)).use {
            waitFor("Начать смену")
            compose.onAllNodesWithText("Выберите объект").onLast().performClick()
            waitFor("Школа № 12")
            compose.onNodeWithText("Школа № 12").performClick()
            compose.onNodeWithText("Начать смену").performClick()
            compose.waitUntil(10_000) { compose.onAllNodesWithContentDescription("Снять").fetchSemanticsNodes().isNotEmpty() }
            assertEquals(1, stub.server.core.read { dataOf<ShiftData>()!!.shifts.size })
            compose.waitUntil(10_000) { reminder()?.state == WorkInfo.State.ENQUEUED }

            // Three hours later: the initial delay is met and WorkManager runs the reminder.
            val id = reminder()!!.id.toString()
            thread {
                val specs = workManager.workDatabase.workSpecDao()
                val spec = specs.getWorkSpec(id)!!
                specs.setLastEnqueueTime(id, spec.lastEnqueueTime - (spec.calculateNextRunTime() - System.currentTimeMillis()))
                workManager.processor.startWork(StartStopToken(spec.generationalId()))
            }.join()

            val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
            // WorkManager starts the worker on the main thread.
            compose.waitUntil(10_000) { shadowOf(Looper.getMainLooper()).idle(); notifications.allNotifications.isNotEmpty() }
            val shown = notifications.allNotifications.single().extras
            assertEquals("Пора сделать фото", shown.getString("android.title"))
            assertEquals("Нет фото смены за %02d:00".format(LocalTime.now().hour), shown.getString("android.text"))
        }
    }
}
