/*
 * Supplies the role-selection sheet's title text and its top app bar, chosen by variant, with one
 * shared instance of each in the companion. The bar takes its title slot from
 * LazyListComposables.topBarTitle and uses the theme surface color as its container.
 */
package app.ui.users

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

class RoleSelectionSheetLambda(private val variant: Int) {
    companion object {
        val titleLambda = RoleSelectionSheetLambda(variant = 0)
        val bodyLambda = RoleSelectionSheetLambda(variant = 1)
    }

    // Variant 0 is the title text, any other variant is the top app bar showing that title.
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    operator fun invoke() {
        // Only variant 0 gives bare text; every other value builds the full app bar.
        when (variant) {
            0 -> Text("Выбор роли", modifier = Modifier)
            else -> TopAppBar(title = LazyListComposables.topBarTitle, colors = TopAppBarDefaults.topAppBarColors(containerColor = MaterialTheme.colorScheme.surface))
        }
    }
}
