package app.tools.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Phone
import androidx.compose.material.icons.filled.LocalShipping
import androidx.compose.material.icons.outlined.Notifications
import androidx.compose.material.icons.outlined.SupportAgent
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material.icons.filled.Search
import androidx.compose.ui.graphics.vector.ImageVector

/** Icon getters the tool and wallet screens share. */
object ComposeHelpers {
    /** The phone of the call buttons (the team card's). */
    fun getPhoneIcon(): ImageVector = Icons.Filled.Phone

    fun getCheckIcon(): ImageVector = Icons.Filled.Check

    /** The icon of the profile's notifications row. */
    fun currentShift(): ImageVector = Icons.Outlined.Notifications

    /** The icon of the profile's "Поддержка" row. */
    fun support(): ImageVector = Icons.Outlined.SupportAgent

    /** Start (a task, a shift). */
    fun getPlayArrowIcon(): ImageVector = Icons.Filled.PlayArrow

    /** The magnifier of the search fields (the messenger's contact search). */
    fun getSearchIcon(): ImageVector = Icons.Filled.Search

    /** The lorry of the dispatch button. */
    fun getLocalShippingIcon(): ImageVector = Icons.Filled.LocalShipping

    /** A choice with its tick: ticked while [enable]; a tap passes the new tick to [content] and runs [onAction]. */
    @androidx.compose.runtime.Composable
    fun SelectableOption(enable: Boolean, content: (Any?) -> Unit, onAction: () -> Unit) {
        androidx.compose.material3.Checkbox(checked = enable, onCheckedChange = { content(it); onAction() })
    }

    /** The search icon as a property ([getSearchIcon]). */
    @get:JvmName("searchIconValue")
    val searchIcon: ImageVector get() = getSearchIcon()
}
