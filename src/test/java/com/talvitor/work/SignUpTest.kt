package com.talvitor.work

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

/** J3: a new account is created in three steps and can then sign in. */
@RunWith(RobolectricTestRunner::class)
class SignUpTest {
    @get:Rule val server = StubServerRule()
    @get:Rule val compose = createAndroidComposeRule<MainActivity>()

    @Test
    fun signUpThenSignIn() {
        compose.onNodeWithText("Зарегистрироваться").performClick()
        compose.field("Телефон").performTextReplacement("+79001234567")
        compose.field("Пароль (мин. 6)").performTextReplacement("secret77")
        compose.field("Повторите пароль").performTextReplacement("secret77")
        compose.onNodeWithText("Далее").performScrollTo().performClick()
        compose.field("Имя").performTextReplacement("Иван")
        compose.field("Фамилия").performTextReplacement("Новиков")
        compose.field("Город").performTextReplacement("Тверь")
        compose.onNodeWithText("Далее").performScrollTo().performClick()
        compose.onNodeWithText("Монтажник", substring = true).performScrollTo().performClick()
        // The register button sits in the role step's bottom bar (buttonEnabled), outside the scrolling form.
        compose.onNodeWithText("Зарегистрироваться").performClick()

        // The new account goes to the password sign-in.
        compose.waitForText("Телефон или логин")
        assertEquals(listOf("installer"), server.server.core.read { accounts.byPhone("+79001234567")!!.roles })
        compose.field("Телефон или логин").performTextReplacement("+79001234567")
        compose.field("Введите пароль").performTextReplacement("secret77")
        compose.onNodeWithText("Войти").performScrollTo().performClick()
        compose.waitForText("Условия и положения")
        assertEquals(UserRole.INSTALLER, storedSession().getCurrentUser()?.role)
        // A new installer has no foreman: after the terms and the instructions he redeems a foreman's invite.
        for (item in listOf("Условия использования", "Политику конфиденциальности", "Лицензионное соглашение")) {
            compose.onNodeWithText("Принимаю $item").performScrollTo().performClick()
        }
        compose.onNodeWithText("Продолжить").performScrollTo().performClick()
        compose.waitForText("Инструкции")
        compose.onNodeWithText("Продолжить").performScrollTo().performClick()
        compose.waitForText("Код приглашения")
    }
}
