package com.talvitor.work

import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextReplacement
import com.talvitor.work.data.models.UserRole
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** J1: phone and SMS code; a wrong code shows the server's error, the right one signs in. */
@RunWith(RobolectricTestRunner::class)
class PhoneCodeSignInTest {
    @get:Rule val server = StubServerRule()
    @get:Rule val compose = createAndroidComposeRule<MainActivity>()

    @Test
    fun signInWithSmsCode() {
        // The login offers the sign-in by SMS code.
        compose.onNodeWithText("Войти").performClick()
        compose.onNodeWithText("Вход по СМС").performScrollTo().performClick()
        compose.onNode(hasSetTextAction()).performTextReplacement("79000000003")
        compose.onNodeWithText("Получить код").performScrollTo().performClick()
        compose.waitForText("Подтвердить")
        val code = server.server.core.read { lastSmsCode("+79000000003") }!!

        compose.onNode(hasSetTextAction()).performTextReplacement(if (code == "000000") "111111" else "000000")
        compose.onNodeWithText("Подтвердить").performScrollTo().performClick()
        compose.waitForText("Неверный код")

        compose.onNode(hasSetTextAction()).performTextReplacement(code)
        compose.onNodeWithText("Подтвердить").performScrollTo().performClick()
        // The code screen gives way to the home route of the role.
        compose.waitForNoText("Войти с другим номером")
        assertEquals(UserRole.FOREMAN, storedSession().getCurrentUser()?.role)
        assertEquals(true, storedSession().getSessionToken()?.isNotBlank())
    }
}
