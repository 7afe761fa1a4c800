package com.talvitor.work

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.location.Location
import android.location.LocationManager
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.printToString
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.server.RouteData

/** J30: the driver starts the shift (photo and position), delivers a point of today's route, ends the shift. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h1600dp")
class DriverJobTest {
    @get:Rule(order = 0) val server = StubServerRule(signedInAs = "+79000000009")
    @get:Rule(order = 1) val compose = createAndroidComposeRule<MainActivity>()

    private fun shiftsOfDriver() = server.server.core.read { dataOf<RouteData>()!!.shifts.all }

    /** Answers the camera intent the last button started with a photo. */
    private fun takePhoto() {
        compose.waitForIdle()
        val shadow = shadowOf(compose.activity)
        val started = shadow.nextStartedActivityForResult
        shadow.receiveResult(started.intent, Activity.RESULT_OK,
            Intent().putExtra("data", Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888)))
    }

    private fun waitForText(text: String) = try { compose.waitUntil(10_000) {
        compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()
    } } catch (e: Throwable) { println(compose.onRoot(useUnmergedTree = true).printToString()); throw e }

    @Test
    fun driverStartsShiftDeliversPointAndEndsShift() {
        shadowOf(compose.activity.application).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        shadowOf(compose.activity.getSystemService(LocationManager::class.java)).setLastKnownLocation(
            LocationManager.GPS_PROVIDER,
            Location(LocationManager.GPS_PROVIDER).apply { latitude = 55.75; longitude = 37.62; accuracy = 5f; time = System.currentTimeMillis() })

        // Home: not on shift, today's route with two pending points.
        waitForText("0 / 2")
        compose.onNodeWithText("⚪️ Не на смене").assertExists()

        compose.onNodeWithText("Начать смену — фото").performClick()
        takePhoto()
        waitForText("🟢 На смене")
        val open = shiftsOfDriver().single()
        assertNotNull(open["shift_start_photo_url"])
        assertEquals("55.75", open["start_latitude"]!!.jsonPrimitive.content)

        // The first point: open it and mark it delivered.
        compose.onAllNodesWithText("PENDING")[0].performClick()
        waitForText("Москва, ул. Складская, 1")
        compose.onNodeWithText("Доставлено").performClick()
        waitForText("1 / 2")
        val points = server.server.core.read { dataOf<RouteData>()!!.routes.all.single()["points"] as JsonArray }
        assertEquals("delivered", (points[0] as JsonObject)["status"]!!.jsonPrimitive.content)
        assertEquals("pending", (points[1] as JsonObject)["status"]!!.jsonPrimitive.content)

        compose.onNodeWithText("Завершить смену — фото").performClick()
        takePhoto()
        waitForText("⚪️ Не на смене")
        assertNotNull(shiftsOfDriver().single()["end_at"]!!.jsonPrimitive.content)
    }
}
