package app.instructions

import androidx.compose.runtime.Composable
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import com.talvitor.work.presentation.screens.instructions.InstructionsViewModel

/** The instructions screen for a caller that holds its controller as a NavController (the app's is a NavHostController). */
@Composable
fun InstructionsScreen(navController: NavController, viewModel: InstructionsViewModel) =
    InstructionsScreen(navController as NavHostController, viewModel)
