package com.talvitor.work

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import com.talvitor.work.presentation.screens.terms.TermsViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** J4: the terms are accepted (for this user), the instructions follow; About opens a legal text (the licence: the app holds no text of the others). */
@RunWith(RobolectricTestRunner::class)
class OnboardingTest {
    @get:Rule val server = StubServerRule(signedInAs = "+79000000001")
    @get:Rule val compose = createAndroidComposeRule<MainActivity>()

    @Test
    fun acceptTermsReadInstructionsAndLegalTexts() {
        compose.openRoute("terms")
        compose.onNodeWithText("Продолжить").performScrollTo().performClick()
        compose.waitForText("Условия и положения")   // nothing accepted yet: the screen stays
        for (item in listOf("Условия использования", "Политику конфиденциальности", "Лицензионное соглашение")) {
            compose.onNodeWithText("Принимаю $item").performScrollTo().performClick()
        }
        compose.onNodeWithText("Продолжить").performScrollTo().performClick()
        compose.waitForText("Инструкции")
        val userId = storedSession().getCurrentUser()!!.id
        assertTrue(storedSession().prefs.getBoolean(TermsViewModel.TERMS_ACCEPTED_KEY + userId, false))

        compose.openRoute("about")
        compose.waitForText("О приложении")
        compose.onNodeWithText("Лицензионное соглашение").performClick()
        compose.waitForNoText("О приложении")
        assertEquals(0, compose.onAllNodes(androidx.compose.ui.test.hasText("Текст документа недоступен.")).fetchSemanticsNodes().size)

        // Past the instructions the role's home replaces every screen before it: Back leaves the app.
        compose.openRoute("instructions")
        compose.onNodeWithText("Продолжить").performScrollTo().performClick()
        compose.waitForNoText("Инструкции")
        compose.runOnUiThread { compose.activity.onBackPressedDispatcher.onBackPressed() }
        assertTrue(compose.activity.isFinishing)
    }
}
