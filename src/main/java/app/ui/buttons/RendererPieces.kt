package app.ui.buttons

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** The labelled actions ComposableRenderer draws (case 0). */
object AppNavigator {
    /** A text action. */
    @Composable
    fun LabeledAction(label: String, onClick: () -> Unit) {
        TextButton(onClick = onClick) { Text(label) }
    }
}

/** The add buttons ComposableRenderer draws (case 1). */
object AddIcons {
    /** A button with a plus before its label. */
    @Composable
    fun AddButton(label: String, onClick: () -> Unit) {
        Button(onClick = onClick) {
            Icon(Icons.Filled.Add, contentDescription = null)
            Spacer(Modifier.width(6.dp))
            Text(label)
        }
    }
}

/** A section title that opens the section: the title and an arrow, the whole row tappable. */
@Composable
fun TitledSection(title: String, onClick: () -> Unit) {
    Row(Modifier.fillMaxWidth().clickable(onClick = onClick).padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
        Text(title, modifier = Modifier.weight(1f), style = MaterialTheme.typography.titleMedium)
        Icon(Icons.AutoMirrored.Filled.KeyboardArrowRight, contentDescription = null)
    }
}

/** A bottom sheet's pieces: its header with the close button, and one action row. */
object ActionSheet {
    @Composable
    fun SheetHeader(title: String, onClose: () -> Unit) {
        Row(Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp), verticalAlignment = Alignment.CenterVertically) {
            Text(title, modifier = Modifier.weight(1f), style = MaterialTheme.typography.titleMedium)
            IconButton(onClick = onClose) { Icon(Icons.Filled.Close, contentDescription = "Закрыть") }
        }
    }

    @Composable
    fun SheetAction(label: String, onClick: () -> Unit) {
        Text(label, modifier = Modifier.fillMaxWidth().clickable(onClick = onClick).padding(16.dp))
    }
}

/** An error's text with "Повторить" under it. */
@Composable
fun ErrorState(message: String, onRetry: () -> Unit) {
    Column(Modifier.padding(16.dp), horizontalAlignment = Alignment.CenterHorizontally) {
        Text(message, color = MaterialTheme.colorScheme.error)
        TextButton(onClick = onRetry) { Text("Повторить") }
    }
}

/** The confirming button of a form. */
@Composable
fun ConfirmButton(label: String, onClick: () -> Unit) {
    Button(onClick = onClick, modifier = Modifier.fillMaxWidth()) { Text(label) }
}

/** A menu's action: the three dots. */
@Composable
fun ActionItem(onClick: () -> Unit, modifier: Modifier) {
    IconButton(onClick = onClick, modifier = modifier) { Icon(Icons.Filled.MoreVert, contentDescription = "Действия") }
}
