package app.installer.home

import androidx.compose.material3.Card
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import com.talvitor.work.presentation.screens.shift_history.ShiftHistoryViewModel

/** The shift history screen's holder (route 15 draws ShiftHistoryScreen). */
object CardContent {
    @Composable
    operator fun invoke(navController: NavController, viewModel: ShiftHistoryViewModel) = ShiftHistoryScreen(navController, viewModel)

    /** A history card with [title] (its preview). */
    @Composable
    fun Preview(title: String) {
        Card { Text(title, modifier = Modifier.padding(12.dp)) }
    }
}
