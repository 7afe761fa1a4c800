/*
 * Holds fixed composable slot contents for the route screen: close, remove and back icons, an
 * empty slot, and a text shown when route points have no coordinates and the map cannot be shown.
 * Each is a no-argument composable lambda, so any parameter typed as a composable with no
 * arguments can take it directly.
 */
package app.driver.home

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.util.ComposeUiHelpers
import palette.errorColor
import palette.removeColor
import vectors.removeIconPainter

/**
 * As an object, it creates each lambda once on first access, so every read of a property returns
 * the same lambda instance and does not build a new one.
 */
internal object RouteScreenLambdas {
    /** Иконка «Отмена». */
    val cancelAction: @Composable () -> Unit = {
        Icon(
            imageVector = ComposeUiHelpers.getCloseIcon(),
            contentDescription = "Отмена",
            tint = errorColor,
        )
    }

    /** Иконка «Снять» размером 40 dp. */
    val removeAction: @Composable () -> Unit = {
        Icon(
            imageVector = removeIconPainter(),
            contentDescription = "Снять",
            modifier = Modifier.size(40.dp),
            tint = removeColor,
        )
    }

    /** Пустое содержимое. */
    val emptyContent: @Composable () -> Unit = {}

    /** Иконка «Назад». */
    val backAction: @Composable () -> Unit = {
        Icon(
            imageVector = ComposeUiHelpers.getBackIcon(),
            contentDescription = "Назад",
        )
    }

    /** Сообщение о том, что у точек маршрута нет координат. */
    val noCoordinatesMessage: @Composable () -> Unit = {
        Text(
            text = "У точек маршрута нет координат — карта недоступна.\nОткройте по адресу в Я.Картах.",
            modifier = Modifier.padding(16.dp),
            style = MaterialTheme.typography.bodyMedium,
        )
    }
}
