package navigation

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AddTask
import androidx.compose.material.icons.filled.Person
import androidx.compose.ui.graphics.vector.ImageVector

/** Icon getters the screens share. */
object AppNavigator {
    fun getPersonIcon(): ImageVector = Icons.Filled.Person

    fun getAddTaskIcon(): ImageVector = Icons.Filled.AddTask
}
