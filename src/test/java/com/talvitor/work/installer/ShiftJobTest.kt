package com.talvitor.work.installer

import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.close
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
import stubs.server.ShiftData

/** J6: the installer picks an object, starts a shift, takes the photo, pauses, resumes and finishes. */
@RunWith(RobolectricTestRunner::class)
class ShiftJobTest {
    private val stub = StubServerRule(signedInAs = "+79000000001")
    private val compose = createAndroidComposeRule<MainActivity>()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(stub).around(CameraStandIn()).around(compose)

    private var workManager: WorkManagerImpl? = null

    // A started shift schedules its photo reminder: this test gets its own WorkManager, built as the app
    // builds it (one per process otherwise, made with this test's application and kept by later tests).
    @Before
    fun ownWorkManager() {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        workManager = WorkManagerImpl(app, (app as Configuration.Provider).workManagerConfiguration).also { WorkManagerImpl.setDelegate(it) }
    }

    @After
    fun dropWorkManager() {
        WorkManagerImpl.setDelegate(null)
        workManager?.let { runCatching { it.cancelAllWork(); it.close() } }
    }

    private fun waitFor(text: String) =
        compose.waitUntil(10_000) { compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    private fun data() = stub.server.core.read { dataOf<ShiftData>()!! }

    @Test
    fun startPhotoPauseFinish() {
        waitFor("Начать смену")
        // The header chip offers the objects too; the picker below changes the choice again.
        compose.onNodeWithText("Выберите объект  ▾").performClick()
        compose.onNodeWithText("ЖК Северный, корпус 1").performClick()
        waitFor("ЖК Северный, корпус 1  ▾")
        compose.onAllNodesWithText("ЖК Северный, корпус 1").onLast().performClick()
        waitFor("Школа № 12")
        compose.onNodeWithText("Школа № 12").performClick()
        compose.onNodeWithText("Начать смену").performClick()

        // A started shift opens the camera: shoot, describe, send.
        compose.waitUntil(10_000) { compose.onAllNodesWithContentDescription("Снять").fetchSemanticsNodes().isNotEmpty() }
        assertEquals("obj-2", data().shifts.single().siteObjectId)
        compose.onNodeWithContentDescription("Снять").performClick()
        waitFor("Отправить фото")
        compose.onNode(hasSetTextAction() and hasText("Комментарий")).performTextInput("Каркас окна 1")
        compose.onNodeWithText("Отправить фото").performScrollTo().performClick()

        waitFor("Пауза")
        assertEquals("Каркас окна 1", data().photos.single().comment)
        compose.onNodeWithText("Пауза").performScrollTo().performClick()
        compose.onNodeWithText("Нет материалов").performClick()
        compose.onNodeWithText("Подтвердить").performClick()
        waitFor("Продолжить")
        compose.onNodeWithText("Продолжить").performScrollTo().performClick()
        waitFor("Пауза")
        assertEquals("Нет материалов", data().pauses.single().reason)

        compose.onNodeWithText("Завершить").performScrollTo().performClick()
        waitFor("Завершить смену?")
        compose.onAllNodesWithText("Завершить").onLast().performClick()
        waitFor("Начать смену")
        val shift = data().shifts.single()
        assertEquals("finished", shift.status)
        assertEquals(1, data().pauses.count { it.endedAt != null })
    }
}
