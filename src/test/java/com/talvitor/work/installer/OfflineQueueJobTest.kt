package com.talvitor.work.installer

import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import stubs.server.ShiftData
import stubs.server.StubServer

/** J12: a shift started while the server cannot be reached is queued, listed, and sent once it is back. */
@RunWith(RobolectricTestRunner::class)
class OfflineQueueJobTest {
    private val stub = StubServerRule(signedInAs = "+79000000001")
    private val compose = createEmptyComposeRule()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(stub).around(compose)

    private val app get() = ApplicationProvider.getApplicationContext<android.app.Application>()

    private var workManager: WorkManagerImpl? = null

    // WorkManager keeps one instance per process, made with the first test's application; each
    // Robolectric test has a new application, so this test gets its own, built as the app builds it.
    @Before
    fun ownWorkManager() {
        val config = (app as Configuration.Provider).workManagerConfiguration
        workManager = WorkManagerImpl(app, config).also { WorkManagerImpl.setDelegate(it) }
    }

    @After
    fun dropWorkManager() {
        WorkManagerImpl.setDelegate(null)
        workManager?.let { runCatching { it.close() } }
    }

    private fun waitFor(text: String) =
        compose.waitUntil(10_000) { compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    /** The device reports a connected network to everyone listening (WorkManager's constraint). */
    private fun networkUp() {
        val cm = app.getSystemService(ConnectivityManager::class.java)!!
        val caps = ShadowNetworkCapabilities.newInstance().also {
            shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
            shadowOf(it).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        }
        val network = cm.activeNetwork ?: return
        shadowOf(cm).setNetworkCapabilities(network, caps)
        shadowOf(cm).networkCallbacks.toList().forEach { it.onCapabilitiesChanged(network, caps) }
    }

    @Test
    fun startWithoutServerIsQueuedAndSentWhenBack() {
        val port = stub.server.port
        ActivityScenario.launch<MainActivity>(Intent(app, MainActivity::class.java)).use {
            waitFor("Начать смену")
            compose.onAllNodesWithText("Выберите объект").onLast().performClick()
            waitFor("Школа № 12")
            compose.onNodeWithText("Школа № 12").performClick()
            stub.server.stop()
            compose.onNodeWithText("Начать смену").performClick()
            waitFor("Действие сохранено в очередь, отправится когда появится связь")
        }
        assertEquals(0, stub.server.core.read { dataOf<ShiftData>()!!.shifts.size })

        val queue = Intent(app, MainActivity::class.java).putExtra("route", "pending_actions")
        ActivityScenario.launch<MainActivity>(queue).use {
            waitFor("1 действий ждут отправки")
            compose.onNodeWithText("Начало смены").assertExists()
            val back = StubServer(port, stub.server.core).apply { start() }
            try {
                compose.onNodeWithText("Повторить").performClick()
                compose.waitUntil(10_000) {
                    networkUp()
                    compose.onAllNodesWithText("Всё отправлено").fetchSemanticsNodes().isNotEmpty()
                }
                assertEquals("obj-2", stub.server.core.read { dataOf<ShiftData>()!!.shifts.single().siteObjectId })
            } finally {
                back.stop()
            }
        }
    }
}
