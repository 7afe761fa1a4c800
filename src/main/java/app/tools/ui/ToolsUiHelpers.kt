package app.tools.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Person
import androidx.compose.material.icons.filled.RateReview
import androidx.compose.material.icons.filled.WarningAmber
import androidx.compose.material.icons.outlined.Settings
import androidx.compose.ui.graphics.vector.ImageVector
import com.talvitor.work.data.models.UserRole
import androidx.compose.material.icons.filled.PhotoLibrary

/**
 * Helpers of the tool screens and of opening the app from a notification.
 */
object ToolsUiHelpers {
    /** The icon of the profile's "Настройки" row. */
    fun settings(): ImageVector = Icons.Outlined.Settings

    /**
     * The app route a tapped notification opens, or null to open nothing. The extras are read only
     * when needed. A "route" extra is an app route chosen by the server and is used as it is;
     * otherwise the "type" extra picks a screen: messages open the messenger, support replies the
     * support chat, and every other type the notification list. Without a signed-in role nothing
     * is opened, so the login screen stays.
     */
    fun resolveNavRoute(type: () -> String?, route: () -> String?, role: UserRole?): String? {
        if (role == null) return null
        val explicit = route()
        if (!explicit.isNullOrBlank()) return explicit
        return when (type()) {
            null, "" -> null
            "chat", "message" -> "messenger/hub"
            "support" -> "messenger/support"
            // As the deep links of search results map them (app.action.ActionCallback): a task opens the tasks.
            "task" -> "installer_tasks"
            else -> "notifications"
        }
    }

    /** The amber warning triangle of the screens' notices. */
    fun getWarningAmberIcon(): ImageVector = Icons.Filled.WarningAmber

    /** A person's icon in a list of people (an installer or another role). */
    fun personIcon(): ImageVector = Icons.Filled.Person

    /** The person icon of user rows and the user page. */
    fun getPersonIcon(): ImageVector = personIcon()

    /** The feedback (report review) icon. */
    fun getRateReviewIcon(): ImageVector = Icons.Filled.RateReview

    /** The person icon as a property ([personIcon]). */
    @get:JvmName("personIconValue")
    val personIcon: ImageVector get() = personIcon()

    /** The photo library. */
    val photoLibraryIcon: ImageVector get() = Icons.Filled.PhotoLibrary
}
