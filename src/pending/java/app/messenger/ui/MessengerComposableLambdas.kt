/*
 * Holds ready-made composable lambdas for icons and text labels used across the messenger screens.
 * Each is a val in an object, so it is built once on first access and callers pass the same
 * instance every time as slot content, for example in IconButton or text-field slots. Colors are
 * read from MaterialTheme inside the lambdas, so they follow the theme where they are drawn.
 */
package app.messenger.ui

import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.util.ComposeUiHelpers
import app.compose.util.ComposeUtils
import app.lambda.ComposeChatKt
import app.lambda.ComposeIconsKt
import app.lambda.ComposeSettingsKt
import app.tools.ui.ComposeSpacerKt

internal object MessengerComposableLambdas {

    /**
     * The tint is set to onSurface explicitly, while BackIconButton below relies on Icon's default
     * content color.
     */
    val BackButton: @Composable () -> Unit = {
        val colors = MaterialTheme.colorScheme
        Icon(ComposeUiHelpers.getArrowBackIcon(), "Назад", tint = colors.onSurface)
    }

    /**
     * At 17dp this icon is drawn smaller than Icon's default 24dp and uses the muted
     * onSurfaceVariant tint.
     */
    val RemoveAction: @Composable () -> Unit = {
        val colors = MaterialTheme.colorScheme
        Icon(ComposeUiHelpers.getRemoveIcon(), "Убрать", modifier = Modifier.size(17.dp), tint = colors.onSurfaceVariant)
    }

    /**
     * Both this and EmptyDefault draw nothing and can fill a required slot that should stay blank.
     */
    val EmptyContent: @Composable () -> Unit = {}

    val EmptyDefault: @Composable () -> Unit = {}

    val ObjectTitle: @Composable () -> Unit = { Text("Объект") }

    val ErrorMessage: @Composable () -> Unit = { Text("Не получилось") }

    val NewTopicTitle: @Composable () -> Unit = { Text("Новая тема", fontWeight = FontWeight.Bold) }

    val LoadingIndicator: @Composable () -> Unit = { Icon(ComposeIconsKt.getTopicIcon(), null) }

    val TopicsTitle: @Composable () -> Unit = { Text("Темы") }

    val FeedTitle: @Composable () -> Unit = { Text("Лентой") }

    val NewTopicDialogTitle: @Composable () -> Unit = { Text("Новая тема") }

    val NameTitle: @Composable () -> Unit = { Text("Название") }

    val BackIconButton: @Composable () -> Unit = {
        Icon(ComposeUiHelpers.getArrowBackIcon(), "Назад")
    }

    val AllTitle: @Composable () -> Unit = { Text("Все", fontSize = 13.sp) }

    /**
     * Tinted with the theme's error color and drawn at 15dp.
     */
    val SettingsIcon: @Composable () -> Unit = {
        val colors = MaterialTheme.colorScheme
        Icon(ComposeSpacerKt.getTuneIcon(), null, tint = colors.error, modifier = Modifier.size(15.dp))
    }

    /**
     * Padding comes before size, so the 19dp icon sits inside 10dp of padding, taking 39dp in all.
     */
    val MessengerSettingsTitle: @Composable () -> Unit = {
        val colors = MaterialTheme.colorScheme
        Icon(
            ComposeSettingsKt.getSettingsIcon(),
            "Настройки мессенджера",
            modifier = Modifier.padding(10.dp).size(19.dp),
            tint = colors.onSurfaceVariant
        )
    }

    val NewChatTitle: @Composable () -> Unit = { Text("Новый чат") }

    val MessagePlaceholder: @Composable () -> Unit = { Text("Сообщение…") }

    /**
     * The same 10dp padding and 19dp size as the settings icon, but the tint comes from
     * ComposeUtils.pickContrastColor rather than the color scheme.
     */
    val NewChatAction: @Composable () -> Unit = {
        Icon(
            ComposeChatKt.getNewChatIcon(),
            "Новый чат",
            modifier = Modifier.padding(10.dp).size(19.dp),
            tint = ComposeUtils.pickContrastColor()
        )
    }
}
