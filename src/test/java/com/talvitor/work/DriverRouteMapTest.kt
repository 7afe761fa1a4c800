package com.talvitor.work

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.printToString
import com.yandex.mapkit.map.PlacemarkMapObject
import com.yandex.mapkit.map.PolylineMapObject
import com.yandex.mapkit.mapview.MapView
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** J30: the driver opens today's route on the map (MapKit stand-in) and hands it to Yandex Maps. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h1600dp")
class DriverRouteMapTest {
    @get:Rule(order = 0) val server = StubServerRule(signedInAs = "+79000000009")
    @get:Rule(order = 1) val compose = createAndroidComposeRule<MainActivity>()

    private fun waitForText(text: String) = try { compose.waitUntil(10_000) {
        compose.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty()
    } } catch (e: Throwable) { println(compose.onRoot(useUnmergedTree = true).printToString()); throw e }

    private fun findMapView(view: View): MapView? = view as? MapView
        ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { findMapView(group.getChildAt(it)) } }

    @Test
    fun driverOpensRouteMap() {
        waitForText("0 / 2")
        // The route banner (the route's driver name) opens the map.
        compose.onAllNodesWithText("Водитель 1", substring = true)[0].performClick()
        waitForText("Маршрут на карте")
        waitForText("2 точек")

        // The map holds the line through both points and a marker for each.
        compose.waitUntil(10_000) {
            findMapView(compose.activity.window.decorView)?.mapWindow?.map?.mapObjects?.objects?.size == 3
        }
        val map = findMapView(compose.activity.window.decorView)!!.mapWindow.map
        assertEquals(1, map.mapObjects.objects.count { it is PolylineMapObject })
        assertEquals(listOf(55.70, 55.80), map.mapObjects.objects.filterIsInstance<PlacemarkMapObject>().map { it.geometry.latitude })
        assertEquals(55.75, map.cameraPosition.target.latitude, 1e-9)

        compose.onNodeWithText("Открыть маршрут в Яндекс.Картах").performClick()
        compose.waitForIdle()
        assertEquals("yandexmaps://maps.yandex.ru/?rtext=55.7,37.6~55.8,37.5&rtt=auto",
            shadowOf(compose.activity).nextStartedActivity.data.toString())
    }
}
