package com.talvitor.work.installer

import com.talvitor.work.RouteJob
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.ShiftData

/** J7 (photo detail): the installer opens one of their shift photos and sees its status, hour and note. */
@RunWith(RobolectricTestRunner::class)
class PhotoDetailJobTest : RouteJob("+79000000001", 10_000, substring = false) {
    @Test
    fun photoOpensWithItsDetails() {
        val photoId = "3c1d2e4f-5a6b-4c7d-8e9f-0a1b2c3d4e5f"
        server.server.core.read {
            val userId = accounts.byPhone("+79000000001")!!.id
            val data = dataOf<ShiftData>()!!
            data.shifts += ShiftData.Shift("shift-7", userId, "2026-03-02T08:00:00Z", "obj-1")
            data.photos += ShiftData.Photo(photoId, "shift-7", userId, "10:00", "Подоконник готов", "${baseUrl}files/none.jpg", "2026-03-02T10:05:00Z")
        }
        open("photo_detail/$photoId").use {
            waitFor("Фотоотчет")
            waitFor("Подоконник готов")
            waitFor("10:00")
            waitFor("Загружено")
        }
    }
}
