package app.icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AddTask
import androidx.compose.material.icons.filled.ManageAccounts
import androidx.compose.ui.graphics.vector.ImageVector

/** Icons of the curator's user page (curator.userdetail.UserDetailContent). */
object AppNavigator {
    /** "Поставить задачу": the add-task button and fab. */
    fun addTaskIcon(): ImageVector = Icons.Filled.AddTask

    /** The role header above the role change. */
    fun roleIcon(): ImageVector = Icons.Filled.ManageAccounts
}
