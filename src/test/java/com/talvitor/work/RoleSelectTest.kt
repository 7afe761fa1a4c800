package com.talvitor.work

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import com.talvitor.work.data.models.UserRole
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** J5: the user with several roles picks one; the app and the server both take it as active. */
@RunWith(RobolectricTestRunner::class)
class RoleSelectTest {
    @get:Rule val server = StubServerRule(signedInAs = "+79000000030")
    @get:Rule val compose = createAndroidComposeRule<MainActivity>()

    @Test
    fun multiRoleUserPicksRole() {
        compose.openRoute("role_select")
        compose.onNodeWithText("Водитель", substring = true).performScrollTo().performClick()
        compose.onNodeWithText("Продолжить").performScrollTo().performClick()
        compose.waitForNoText("Выберите роль")
        assertEquals("driver", server.server.core.read { accounts.byPhone("+79000000030")!!.role })
        assertEquals(UserRole.DRIVER, storedSession().getCurrentUser()?.role)
    }
}
