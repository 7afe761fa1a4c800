package com.talvitor.work

import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextReplacement
import com.talvitor.work.data.models.UserRole
import com.yandex.authsdk.YandexAuthSdk
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** J2: phone and password (a wrong one shows the error), the Yandex button (SDK stand-in), a password reset by SMS code. */
@RunWith(RobolectricTestRunner::class)
class PasswordSignInTest {
    @get:Rule val server = StubServerRule()
    @get:Rule val compose = createAndroidComposeRule<MainActivity>()

    private fun signIn(login: String, password: String) {
        compose.onNodeWithText("Войти").performClick()
        compose.field("Телефон или логин").performTextReplacement(login)
        compose.field("Введите пароль").performTextReplacement(password)
        compose.onNodeWithText("Войти").performScrollTo().performClick()
    }

    @Test
    fun signInWithPassword() {
        signIn("+79000000005", "wrong-password")
        compose.waitForText("Неверный логин или пароль")
        compose.onAllNodes(hasSetTextAction())[1].performTextReplacement("test1234")
        compose.onNodeWithText("Войти").performScrollTo().performClick()
        // A first sign-in on this device goes on to the terms.
        compose.waitForText("Условия и положения")
        assertEquals(UserRole.COORDINATOR, storedSession().getCurrentUser()?.role)
    }

    @Test
    fun resetForgottenPasswordThenSignIn() {
        // The login's "Забыли пароль?" offers the reset by SMS code.
        compose.onNodeWithText("Войти").performClick()
        compose.onNodeWithText("Забыли пароль?").performClick()
        compose.onNodeWithText("Восстановление пароля").performClick()
        compose.field("Телефон").performTextReplacement("+79000000006")
        compose.onNodeWithText("Получить код").performClick()
        compose.waitForText("Код из SMS")
        val code = server.server.core.read { lastSmsCode("+79000000006") }!!
        compose.field("Код из SMS").performTextReplacement(code)
        compose.field("Новый пароль").performTextReplacement("newpass77")
        compose.onNodeWithText("Сменить пароль").performClick()
        // Back on the login it came from.
        compose.waitForText("Введите пароль")
        compose.field("Телефон или логин").performTextReplacement("+79000000006")
        compose.field("Введите пароль").performTextReplacement("newpass77")
        compose.onNodeWithText("Войти").performScrollTo().performClick()
        compose.waitForText("Условия и положения")
        assertEquals(UserRole.COORDINATOR, storedSession().getCurrentUser()?.role)
    }

    @Test
    fun signInWithYandex() {
        YandexAuthSdk.login = "coordinator1"
        try {
            compose.onNodeWithText("Войти").performClick()
            compose.onNodeWithText("Другой способ входа").performScrollTo().performClick()
            compose.waitForText("Условия и положения")
            assertEquals(UserRole.COORDINATOR, storedSession().getCurrentUser()?.role)
        } finally {
            YandexAuthSdk.login = null
        }
    }
}
