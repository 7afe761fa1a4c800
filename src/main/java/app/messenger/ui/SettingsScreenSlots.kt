package app.messenger.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.DeleteSweep
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/*
 * The slots ScreenContentLambda fills on the messenger settings' screen: the top bar, the
 * cache-clearing action at the bottom and its confirmation's buttons.
 */

@Composable
fun ScreenTopBarTitle() = Text("Настройки мессенджера")

@Composable
fun BackNavigationButton(onBack: () -> Unit) = IconButton(onClick = onBack) {
    Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Назад")
}

@Composable
fun BottomActionContent(onAction: () -> Unit) = TextButton(onClick = onAction, modifier = Modifier.fillMaxWidth().padding(8.dp)) {
    Text("Очистить кэш переписки", color = MaterialTheme.colorScheme.error)
}

@Composable
fun ActionButtonLabel() = Text("Очистить кэш")

@Composable
fun ActionIcon() = Icon(Icons.Filled.DeleteSweep, contentDescription = "Очистить кэш")

@Composable
fun ConfirmButtonLabel() = Text("Очистить")

@Composable
fun DismissButtonLabel() = Text("Отмена")
