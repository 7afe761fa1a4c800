package app.notifications

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.DoneAll

/**
 * Each lambda is held as a val, so the same instance is reused wherever it is passed.
 */
internal object BackButtonLambda {
    // Icon of the back navigation button
    val back: @Composable () -> Unit = {
        Icon(Icons.AutoMirrored.Filled.ArrowBack, "Назад")
    }

    // Icon of the "read all" action
    val readAll: @Composable () -> Unit = {
        Icon(Icons.Filled.DoneAll, "Прочитать всё")
    }
}
