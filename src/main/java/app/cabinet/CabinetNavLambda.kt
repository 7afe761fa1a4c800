/*
 * Keeps no-argument composable slots for cabinet screens: titles, a back-arrow icon and a loading
 * spinner. Each is stored once as a value, so every caller passes the same lambda.
 */
package app.cabinet

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/** Titles, navigation icon and loading indicator of the cabinet screens. */
internal object CabinetNavLambda {
    /**
     * Title of the problem-comment dialog in showCabinetDialog.
     */
    val PROBLEM_TEXT: @Composable () -> Unit = { Text("Проблема с кабинетом") }
    val OBJECT_TEXT: @Composable () -> Unit = {
        Text("Объект", style = MaterialTheme.typography.titleMedium)
    }
    /**
     * The contentDescription gives accessibility services a spoken label for the icon.
     */
    val BACK_BUTTON: @Composable () -> Unit = {
        Icon(Icons.Filled.ArrowBack, contentDescription = "Назад")
    }
    /**
     * With no progress value passed, the indicator spins indefinitely.
     */
    val ICON_PLACEHOLDER: @Composable () -> Unit = { CircularProgressIndicator() }
}
