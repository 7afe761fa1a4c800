package com.talvitor.work.profile

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextReplacement
import com.talvitor.work.StubServerRule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

/** J13 profile: the editor saves a new name and uploads a picked avatar; the server holds both. */
@RunWith(RobolectricTestRunner::class)
class ProfileJobTest {
    @get:Rule val server = StubServerRule(INSTALLER_PHONE)
    @get:Rule val compose = createEmptyComposeRule()

    @Test
    fun editNameAndAvatar() {
        val scenario = launchAt("edit_profile")
        compose.waitUntil(10_000) { compose.onAllNodesWithTextCount("Сменить фото") > 0 }

        // The picker answers with an image file.
        val image = File.createTempFile("avatar", ".jpg").apply { writeBytes(byteArrayOf(-1, -40, -1, -32, 1, 2, 3)) }
        compose.onNodeWithText("Сменить фото").performClick()
        scenario.onActivity { activity ->
            val started = shadowOf(activity).nextStartedActivityForResult
            shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(image)))
        }
        compose.waitUntil(30_000) {
            shadowOf(Looper.getMainLooper()).idle()
            compose.onAllNodesWithTextCount("Фото профиля обновлено") > 0
        }
        assertTrue(server.server.core.read { accounts.find(INSTALLER_PHONE)!!.avatarUrl } != null)
        val stored = server.server.core.read { files.values.single() }
        assertTrue(stored.data.contentEquals(image.readBytes()))

        // The snackbar covers the lower part of the screen until it goes.
        compose.waitUntil(10_000) { compose.onAllNodesWithTextCount("Фото профиля обновлено") == 0 }
        compose.onAllNodes(hasSetTextAction() and hasText("ФИО", substring = true)).onFirst().performTextReplacement("Иванов Иван")
        compose.onNodeWithText("Сохранить").performClick()
        compose.waitUntil(10_000) {
            shadowOf(Looper.getMainLooper()).idle()
            server.server.core.read { accounts.find(INSTALLER_PHONE)!!.fullName } == "Иванов Иван"
        }
        assertEquals("Иванов Иван", server.server.core.read { accounts.find(INSTALLER_PHONE)!!.fullName })
    }
}
