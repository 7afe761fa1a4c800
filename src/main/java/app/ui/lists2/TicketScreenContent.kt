/*
 * Holds fixed composable lambdas for titles, field labels, icons and a notice, with their Russian
 * texts hard-coded. Each val is created once when the object initialises, so passing it wherever a
 * composable lambda is expected reuses the same instance instead of building a new lambda on every
 * recomposition.
 */
package app.ui.lists2

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.automirrored.filled.Send
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.ui.unit.dp

/** Shared composable pieces of the support and ticket screens. */
object TicketScreenContent {
    val createTicketTitle: @Composable () -> Unit = {
        Text(text = "Создать тикет")
    }

    /**
     * Same icon and description as supportBackIcon, with the default untinted colour.
     */
    val createTicketBackIcon: @Composable () -> Unit = {
        Icon(imageVector = Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Назад")
    }

    val subjectLabel: @Composable () -> Unit = {
        Text(text = "Тема обращения")
    }

    val descriptionLabel: @Composable () -> Unit = {
        Text(text = "Описание проблемы")
    }

    val priorityLabel: @Composable () -> Unit = {
        Text(text = "Приоритет")
    }

    val supportTitle: @Composable () -> Unit = {
        Text(text = "Поддержка")
    }

    val supportBackIcon: @Composable () -> Unit = {
        Icon(imageVector = Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Назад")
    }

    /**
     * Its content description reads "refresh" for accessibility services.
     */
    val refreshIcon: @Composable () -> Unit = {
        Icon(imageVector = Icons.Default.Refresh, contentDescription = "Обновить")
    }

    /**
     * The onPrimary tint makes it contrast with a primary-coloured background, unlike the untinted
     * back icons.
     */
    val ticketBackIcon: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.AutoMirrored.Filled.ArrowBack,
            contentDescription = "Назад",
            tint = MaterialTheme.colorScheme.onPrimary
        )
    }

    /**
     * Uses the same onPrimary tint as ticketBackIcon, and its description names the close action.
     */
    val closeTicketIcon: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Default.Close,
            contentDescription = "Закрыть тикет",
            tint = MaterialTheme.colorScheme.onPrimary
        )
    }

    /**
     * Reads "enter a message…".
     */
    val messagePlaceholder: @Composable () -> Unit = {
        Text(text = "Введите сообщение...")
    }

    val sendIcon: @Composable () -> Unit = {
        Icon(imageVector = Icons.AutoMirrored.Filled.Send, contentDescription = "Отправить")
    }

    /**
     * Padded 16 dp on every side, in the muted onSurfaceVariant colour and bodyMedium style.
     */
    val closedNotice: @Composable () -> Unit = {
        Text(
            text = "Тикет закрыт",
            modifier = Modifier.padding(16.dp),
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.bodyMedium
        )
    }
}
