package app.ui.lists2

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.util.ComposeUiHelpers
import app.lambda.AppColorsLocal
import app.lambda.ColorsLocal
import app.lambda.Icon
import app.lambda.Text
import app.navigation.AppNavigator
import app.tools.ui.BatchDetailScreen
import app.tools.ui.ErrorScreen

/** Shared composable pieces of the support and ticket screens. */
object TicketScreenContent {
    /**
     * Each slot is built once as an object property, so every screen and recomposition gets the
     * same lambda instance.
     */
    val createTicketTitle: @Composable () -> Unit = {
        Text(text = "Создать тикет")
    }

    val createTicketBackIcon: @Composable () -> Unit = {
        Icon(imageVector = AppNavigator.backArrowIcon(), contentDescription = "Назад")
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
        Icon(imageVector = AppNavigator.backArrowIcon(), contentDescription = "Назад")
    }

    val refreshIcon: @Composable () -> Unit = {
        Icon(imageVector = BatchDetailScreen.refreshIcon(), contentDescription = "Обновить")
    }

    /**
     * The ticket screen's icons read their tint from the current app colors when composed. The
     * support screen's icons get no tint here.
     */
    val ticketBackIcon: @Composable () -> Unit = {
        Icon(
            imageVector = AppNavigator.backArrowIcon(),
            contentDescription = "Назад",
            tint = AppColorsLocal.colors.current.iconTint
        )
    }

    val closeTicketIcon: @Composable () -> Unit = {
        Icon(
            imageVector = ComposeUiHelpers.getCloseIcon(),
            contentDescription = "Закрыть тикет",
            tint = AppColorsLocal.colors.current.iconTint
        )
    }

    val messagePlaceholder: @Composable () -> Unit = {
        Text(text = "Введите сообщение...")
    }

    val sendIcon: @Composable () -> Unit = {
        Icon(imageVector = ErrorScreen.sendIcon(), contentDescription = "Отправить")
    }

    /**
     * Shown in place of the message input once the ticket is closed. It is styled from the current
     * notice color and body text style.
     */
    val closedNotice: @Composable () -> Unit = {
        Text(
            text = "Тикет закрыт",
            modifier = androidx.compose.foundation.layout.a_2.l(Modifier, 16f),
            color = AppColorsLocal.colors.current.noticeText,
            style = ColorsLocal.textStyles.current.bodyStyle
        )
    }
}
