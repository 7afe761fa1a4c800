package app.toolkit

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.filled.Inventory2
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.PhotoCamera
import androidx.compose.material3.Button
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.talvitor.work.presentation.screens.toolkits.ToolKitBatchViewModel

/** A kit section's header: its title and how many lines it has. */
@Composable
fun SectionHeader(title: String, count: Int) {
    Row(Modifier.fillMaxWidth().padding(vertical = 4.dp), verticalAlignment = Alignment.CenterVertically) {
        Text(title, fontWeight = FontWeight.SemiBold, style = MaterialTheme.typography.titleSmall)
        Spacer(Modifier.weight(1f))
        Text(count.toString(), color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.labelSmall)
    }
}

/** A quantity with minus and plus (never below 1); [showRemove] adds a button that removes the line. */
@Composable
fun QuantityStepper(value: Int, enabled: Boolean, showRemove: Boolean, onChange: (Int) -> Unit) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        IconButton(onClick = { onChange(value - 1) }, enabled = enabled && value > 1) { Text("−") }
        Text(value.toString(), style = MaterialTheme.typography.labelLarge)
        IconButton(onClick = { onChange(value + 1) }, enabled = enabled) { Text("+") }
        if (showRemove) IconButton(onClick = { onChange(0) }, enabled = enabled) { Text("✕") }
    }
}

/**
 * The batch's accept bar: [title] with the [count] of lines chosen, the partial-accept switch
 * ([checked]) and the accept, which waits while [loading]; [enabled] and [expanded] gate it.
 */
@Composable
fun BatchActionBar(title: String, enabled: Boolean, expanded: Boolean, count: Int, checked: Boolean, loading: Boolean, viewModel: ToolKitBatchViewModel) {
    Row(Modifier.fillMaxWidth().padding(12.dp), verticalAlignment = Alignment.CenterVertically) {
        Checkbox(checked = checked, onCheckedChange = ToolKitBatchActionHandler(viewModel, 0))
        Text(if (checked) "$title · $count" else title, modifier = Modifier.weight(1f))
        if (loading) CircularProgressIndicator(Modifier.width(20.dp))
        else Button(onClick = ToolKitBatchAction(viewModel, if (checked) 5 else 6), enabled = enabled && expanded) { Text("Принять") }
    }
}

/** The camera's launcher that takes a picture into the given content URI. */
typealias PermissionLauncher = androidx.activity.result.ActivityResultLauncher<android.net.Uri>

/** An icon with a short note beside it ("12 позиций"). */
@Composable
fun IconBadge(icon: androidx.compose.ui.graphics.vector.ImageVector, text: String) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        androidx.compose.material3.Icon(icon, contentDescription = null, tint = MaterialTheme.colorScheme.primary, modifier = Modifier.width(16.dp))
        Spacer(Modifier.width(4.dp))
        Text(text, color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.labelMedium)
    }
}

/** Icons of the kit screens. */
object ToolKitIcons {
    /** A kit's lines. */
    fun getItemsIcon(): androidx.compose.ui.graphics.vector.ImageVector = androidx.compose.material.icons.Icons.Filled.Inventory2

    /** The button beside an attached photo: removes it. */
    @Composable
    fun PhotoAttachedButtonContent() {
        androidx.compose.material3.Icon(androidx.compose.material.icons.Icons.Filled.Close, contentDescription = "Удалить фото")
    }

    /** The button that takes a photo to attach. */
    @Composable
    fun AttachPhotoButtonContent() {
        androidx.compose.material3.Icon(androidx.compose.material.icons.Icons.Filled.PhotoCamera, contentDescription = null, modifier = Modifier.width(18.dp))
        Spacer(Modifier.width(4.dp))
        Text("Фото")
    }

    /** The icon of app.navigation.ScreenContent's button 27 (it pops the back stack): the back arrow. */
    val buttonIcon: @Composable () -> Unit = app.navigation.NavigationIcons.icon

    /** The kit bar's navigation icon (app.navigation.ScreenContent 28): the back arrow. */
    val navigationIcon: @Composable () -> Unit = app.navigation.NavigationIcons.icon

    /** The kit bar's title: the kits' screen title. */
    val title: @Composable () -> Unit = { Text("Тележки / комплекты") }
}

/** The photo card's icon once a photo is attached. */
fun checkedPainter(): androidx.compose.ui.graphics.vector.ImageVector = androidx.compose.material.icons.Icons.Filled.CheckCircle

/** The photo card's icon while no photo is attached. */
fun uncheckedPainter(): androidx.compose.ui.graphics.vector.ImageVector = androidx.compose.material.icons.Icons.Filled.PhotoCamera

/** The theme's accent: the info colour of the extended colours. */
val app.theme.ExtendedColors.accent: androidx.compose.ui.graphics.Color
    get() = androidx.compose.ui.graphics.Color(info.toULong())
