package com.talvitor.work

import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The start: a signed-out user lands on the login screen. */
@RunWith(RobolectricTestRunner::class)
class StartTest {
    @get:Rule val server = StubServerRule()
    @get:Rule val compose = createAndroidComposeRule<MainActivity>()

    @Test
    fun signedOutUserSeesLogin() {
        compose.onNodeWithText("Добро пожаловать").assertIsDisplayed()
        compose.onNodeWithText("Войти").assertIsDisplayed()
        compose.onNodeWithText("Зарегистрироваться").assertIsDisplayed()
    }
}
