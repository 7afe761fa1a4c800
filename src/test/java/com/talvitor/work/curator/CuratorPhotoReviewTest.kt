package com.talvitor.work.curator

import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isDialog
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import com.talvitor.work.MainActivity
import com.talvitor.work.StubServerRule
import com.talvitor.work.waitForText
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.server.ShiftData

/** J21: the curator approves one installer photo and rejects another with a reason; the installer's photos then show their status. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w320dp-h1600dp")   // at most 320 dp wide: Robolectric's issue 8460 hangs dialogs with a text field at wider windows
class CuratorPhotoReviewTest {
    @get:Rule(order = 0) val server = StubServerRule(signedInAs = "+79000000007")
    @get:Rule(order = 1) val compose = createAndroidComposeRule<MainActivity>()

    @Test
    fun curatorApprovesAndRejectsPhotos() {
        compose.waitForText("Ждут проверки")
        compose.onNodeWithText("Очередь фото").performScrollTo().performClick()
        compose.waitForText("Очередь фото · 3")

        compose.onAllNodesWithText("Принять")[0].performClick()
        compose.waitForText("Очередь фото · 2")
        compose.onAllNodesWithText("Отклонить")[0].performClick()
        compose.onNode(hasSetTextAction()).performTextInput("Не видно откосов")
        compose.onNode(hasText("Отклонить") and hasAnyAncestor(isDialog())).performClick()
        compose.waitForText("Очередь фото · 1")

        val statuses = server.server.core.read { dataOf<ShiftData>()!!.photos.map { it.status } }
        assertEquals(listOf("approved", "rejected", "uploaded"), statuses.sorted())

        // The feed of rejected photos shows the reason.
        compose.runOnUiThread { compose.activity.onBackPressedDispatcher.onBackPressed() }
        compose.onNodeWithText("Все фото").performScrollTo().performClick()
        compose.onNodeWithText("Отклонённые").performClick()
        compose.waitForText("Отклонено: Не видно откосов")

        // The installer's own photo list now carries the review.
        server.signIn("+79000000002")
        val installerToken = app.session.PreferencesStore(compose.activity).getToken()!!
        val mine = OkHttpClient().newCall(Request.Builder().url(server.server.baseUrl + "photos/my")
            .header("Authorization", "Bearer $installerToken").build()).execute().use { it.body!!.string() }
        val mineStatuses = (Json.parseToJsonElement(mine) as JsonArray).map { it.jsonObject.getValue("status").jsonPrimitive.content }.sorted()
        assertEquals(listOf("approved", "rejected", "uploaded"), mineStatuses)
    }
}
