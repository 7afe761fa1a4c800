/*
 * A thin composable that passes the support request, its expanded and selected flags and its click
 * handlers unchanged to SupportRequestCard.
 */
package app.messenger.ui

import androidx.compose.runtime.Composable
import com.talvitor.work.data.models.SupportRequestDTO

@Composable
internal fun SupportRequestItem(request: SupportRequestDTO, isExpanded: Boolean, isSelected: Boolean, onPrimaryClick: () -> Unit, onSecondaryClick: () -> Unit, onItemClick: (SupportRequestDTO) -> Unit) {
    SupportRequestCard(
        request = request,
        isExpanded = isExpanded,
        isSelected = isSelected,
        onPrimaryClick = onPrimaryClick,
        onSecondaryClick = onSecondaryClick,
        onItemClick = onItemClick
    )
}
