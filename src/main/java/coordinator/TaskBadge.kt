package coordinator

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.Assignment
import androidx.compose.material3.Badge
import androidx.compose.material3.BadgedBox
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State

/** The tasks icon of the navigation rail, with a dot while [hasNew] holds true. */
@Composable
fun TaskBadge(hasNew: State<Boolean>) {
    BadgedBox(badge = { if (hasNew.value) Badge() }) {
        Icon(Icons.AutoMirrored.Filled.Assignment, contentDescription = null)
    }
}
