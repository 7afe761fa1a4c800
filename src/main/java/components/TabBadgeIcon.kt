package components

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.Assignment
import androidx.compose.material3.Badge
import androidx.compose.material3.BadgedBox
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State

/** The tasks tab's icon with the count [countState] holds as its badge (none at 0); [index] names the caller's case. */
class TabBadgeIcon(private val countState: State<Int>, private val index: Int) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        BadgedBox(badge = { if (countState.value > 0) Badge { Text(countState.value.toString()) } }) {
            Icon(Icons.AutoMirrored.Filled.Assignment, contentDescription = null)
        }
    }
}
