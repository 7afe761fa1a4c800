/*
 * Renders a full-width row holding two equally weighted action buttons as one lazy list item. The
 * first button navigates through the NavController, and the second gets a click handler that does
 * nothing.
 */
package coordinator

import app.actions.NavigatorActionLambda
import app.icons.CommonIcons
import app.reports.ReportIcons
import app.theme.AppColors
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController

/** List item with the photo and report action buttons. */
internal class ActionButtonsLambda(
    private val navigator: NavController,
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(item: LazyItemScope) {
        // Both children get weight 1.0f, so the row width minus the single 12.dp gap is split in
        // half. For example, a 360.dp row yields two 174.dp buttons.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            ProgressRow.ActionButton(
                "Сделать фото",
                CommonIcons.camera,
                AppColors.primary,
                Modifier.weight(1.0f),
                NavigatorActionLambda(navigator, 19),
            )
            ProgressRow.ActionButton(
                "Отчёт",
                ReportIcons.report,
                AppColors.secondary,
                Modifier.weight(1.0f),
                NoOpLambda.REPORT,
            )
        }
    }
}
