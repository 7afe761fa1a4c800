/*
 * Renders a padded column of three summary rows for an approval, each drawn by
 * requestWithOptionalTarget from an icon, a tint, a title and a subtitle.
 */
package app.wallet.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.ExtendedColors
import app.tools.ui.ComposeHelpers
import app.tools.ui.IconHelpers
import utils.PresentationUtils

@Composable
internal fun ApprovalSummaryCard(palette: ExtendedColors) {
    Column(Modifier.padding(16.dp, 6.dp)) {
        requestWithOptionalTarget(ComposeHelpers.getCheckIcon(), AppColors.Success, "Ты одобряешь", "Подтверждаешь сумму и получателя", lastStep = false)
        requestWithOptionalTarget(PresentationUtils.getSendIcon(), AppColors.Success, "Rocket Work переводит на карту", "Посредник под ЦБ · СБП 24/7 · ACME карты не хранит", lastStep = false)
        // Only this last row passes lastStep = true, and it takes its tint from the palette accent
        // instead of AppColors.Success.
        requestWithOptionalTarget(IconHelpers.getSearchIcon(), palette.accent, "Чек ФНС — автоматически", "Налог самозанятого учитывается посредником", lastStep = true)
    }
}
