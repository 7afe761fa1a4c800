package app.notifications

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import app.ui.util.ComposeUiHelpers
import app.ui.util.ReadAllIcon

/**
 * Each lambda is held as a val, so the same instance is reused wherever it is passed.
 */
internal object BackButtonLambda {
    // Icon of the back navigation button
    val back: @Composable () -> Unit = {
        Icon(ComposeUiHelpers.getArrowBackIcon(), "Назад")
    }

    // Icon of the "read all" action
    val readAll: @Composable () -> Unit = {
        Icon(ReadAllIcon.getIcon(), "Прочитать всё")
    }
}
