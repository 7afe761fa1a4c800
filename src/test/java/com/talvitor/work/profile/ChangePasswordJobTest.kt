package com.talvitor.work.profile

import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextReplacement
import com.talvitor.work.StubServerRule
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** J13 change password: the form changes it on the server; the new one signs in, the old one no more. */
@RunWith(RobolectricTestRunner::class)
class ChangePasswordJobTest {
    @get:Rule val server = StubServerRule(INSTALLER_PHONE)
    @get:Rule val compose = createEmptyComposeRule()

    private fun type(label: String, value: String) =
        compose.onAllNodes(hasSetTextAction() and hasText(label, substring = true)).onFirst().performTextReplacement(value)

    private fun login(password: String): Int = OkHttpClient().newCall(
        Request.Builder().url(server.server.baseUrl + "auth/login")
            .post("""{"login":"installer1","password":"$password"}""".toRequestBody("application/json".toMediaType())).build(),
    ).execute().use { it.code }

    @Test
    fun changePassword() {
        launchAt("change_password")
        compose.waitUntil(10_000) { compose.onAllNodesWithTextCount("Текущий пароль") > 0 }
        type("Текущий пароль", "test1234")
        type("Новый пароль", "newpass77")
        type("Повторите новый пароль", "newpass77")
        compose.onNodeWithText("Сохранить").performClick()
        compose.waitUntil(10_000) { compose.onAllNodesWithTextCount("Пароль обновлён") > 0 }
        assertEquals(200, login("newpass77"))
        assertEquals(401, login("test1234"))
    }
}
