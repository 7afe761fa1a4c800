package com.talvitor.work.installer

import android.app.Application
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProviderInfo
import android.content.ComponentName
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.close
import app.widget.shift.ShiftStatusWidget
import app.widget.shift.ShiftWidget
import app.widget.shift.ShiftWidgetReceiver
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import java.time.Instant
import java.time.ZoneId
import java.time.format.DateTimeFormatter

/** The placed shift widget shows the shift the app started, then that none runs; its chip opens the app. */
@RunWith(RobolectricTestRunner::class)
class ShiftWidgetTest {
    private val app get() = ApplicationProvider.getApplicationContext<Application>()
    private var workManager: WorkManagerImpl? = null

    // Glance composes in a WorkManager worker: this test gets its own WorkManager, built as the app builds it
    // (one per process otherwise, made with an earlier test's application).
    @Before
    fun setUp() {
        workManager = WorkManagerImpl(app, (app as Configuration.Provider).workManagerConfiguration).also { WorkManagerImpl.setDelegate(it) }
    }

    @After
    fun tearDown() {
        workManager?.let { runCatching { it.cancelAllWork(); it.close() } }
        WorkManagerImpl.setDelegate(null)
    }

    private fun texts(view: View?): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun find(view: View?, text: String): View? = when {
        view is TextView && view.text.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), text) }
        else -> null
    }

    /** Runs the main looper (and its clock, which Glance's session waits on) until the widget shows [text]. */
    private fun waitForText(id: Int, text: String) {
        val widgets = shadowOf(AppWidgetManager.getInstance(app))
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (find(widgets.getViewFor(id), text) != null) return
            Thread.sleep(100)
        }
        throw AssertionError("widget does not show \"$text\": ${texts(widgets.getViewFor(id))}")
    }

    @Test
    fun showsTheShiftAndOpensTheApp() {
        val receiver = ComponentName(app, ShiftWidgetReceiver::class.java)
        val widgets = shadowOf(AppWidgetManager.getInstance(app))
        // The home screen holds one shift widget.
        widgets.addInstalledProvider(AppWidgetProviderInfo().apply { provider = receiver })
        val id = 7
        widgets.bindAppWidgetId(id, receiver)

        // As the shift start does: a shift started offline on its local id.
        val startedAt = 1_700_000_000_000L
        runBlocking { ShiftStatusWidget.updateState(app, isRunning = true, shiftStartedAt = startedAt, shiftId = "local-1") }
        val since = DateTimeFormatter.ofPattern("HH:mm").format(Instant.ofEpochMilli(startedAt).atZone(ZoneId.systemDefault()))
        waitForText(id, "с $since · офлайн")
        assertEquals(listOf("ACME", "На смене", "с $since · офлайн", "Открыть смену"), texts(widgets.getViewFor(id)))

        // The chip opens the app.
        var chip = find(widgets.getViewFor(id), "Открыть смену")
        while (chip != null && !chip.hasOnClickListeners()) chip = chip.parent as? View
        chip!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("com.talvitor.work.MainActivity", shadowOf(app).nextStartedActivity?.component?.className)

        // As the active-shift check does once the server has no shift.
        runBlocking { ShiftWidget.update(app) }
        waitForText(id, "Смена не начата")
    }
}
