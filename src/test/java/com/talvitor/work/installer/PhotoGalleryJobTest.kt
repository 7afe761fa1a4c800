package com.talvitor.work.installer

import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.talvitor.work.RouteJob
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.ShiftData

/** J7 (gallery): the installer's photos are listed under their shift; one opens its detail. */
@RunWith(RobolectricTestRunner::class)
class PhotoGalleryJobTest : RouteJob("+79000000001", 10_000, substring = false) {
    @Test
    fun photosAreListedByShiftAndOpen() {
        server.server.core.read {
            val userId = accounts.byPhone("+79000000001")!!.id
            val data = dataOf<ShiftData>()!!
            data.shifts += ShiftData.Shift("shift-5", userId, "2026-03-04T08:00:00Z", "obj-1").apply {
                finishAt = "2026-03-04T16:00:00Z"; status = "finished"
            }
            data.photos += ShiftData.Photo("5e2d1c0b-9a8f-4e7d-8c6b-5a4f3e2d1c0b", "shift-5", userId, "11:00", "Экран установлен", "${baseUrl}files/none.jpg", "2026-03-04T11:02:00Z")
        }
        open("photo_gallery").use {
            waitFor("Экран установлен")
            compose.onNodeWithText("1 фото").assertExists()
            compose.onNodeWithText("Экран установлен").performClick()
            waitFor("Фотоотчет")
        }
    }
}
