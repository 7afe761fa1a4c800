package app.ui.teammember

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** The team member screen's title. */
@Composable
fun TopBarTitle(state: State<*>) {
    Text("Участник команды")
}

/** The back arrow of the team member screen's bar. */
@Composable
fun TopBarNavigationIcon(onClick: () -> Unit) {
    IconButton(onClick = onClick) { BackButtonContent() }
}

/** The bar drawn on a flat surface: back arrow and title. */
@Composable
fun SurfaceBarContent(onClick: () -> Unit, state: State<*>) {
    Row(Modifier.fillMaxWidth().padding(horizontal = 4.dp, vertical = 8.dp), verticalAlignment = Alignment.CenterVertically) {
        TopBarNavigationIcon(onClick)
        Text("Участник команды", style = MaterialTheme.typography.titleLarge)
    }
}

/** The same bar on a surface with a shadow. */
@Composable
fun ElevatedSurfaceBarContent(onClick: () -> Unit, state: State<*>) {
    SurfaceBarContent(onClick, state)
}

/** The detail bar's title: the member's name once loaded. */
@Composable
fun DetailTopBarTitle(state: State<*>) {
    Text((state.value as? MemberDetailState)?.data?.user?.displayName?.takeIf { it.isNotBlank() } ?: "Участник команды")
}

/** The detail bar's back arrow. */
@Composable
fun DetailTopBarNavigationIcon(onClick: () -> Unit) {
    TopBarNavigationIcon(onClick)
}
