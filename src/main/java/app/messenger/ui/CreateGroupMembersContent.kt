/*
 * Renders a contact list for choosing group members, with one tappable row per contact in the
 * passed list and a selection marker at the end of each row. Selection is read from the shared UI
 * state and changed only through the view model, so a tap shows up on the next recomposition once
 * that state updates. Two lists matter here: the state's own contact list decides whether the
 * loading text is shown, while the passed list decides which rows appear and whether the
 * empty-result text is shown.
 */
package app.messenger.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.talvitor.work.data.models.ContactDTO
import com.talvitor.work.presentation.screens.messenger.CreateGroupViewModel

@Composable
fun CreateGroupMembersContent(
    contacts: List<ContactDTO>,
    state: State<CreateGroupUiState>,
    viewModel: CreateGroupViewModel
) {
    val colors = MaterialTheme.colorScheme
    Column {
        contacts.forEachIndexed { index, user ->
            val isSelected = state.value.selectedIds.contains(user.id)
            // The first row gets no divider, so n rows get n-1 dividers.
            if (index > 0) {
                // The 70 dp inset is the 16 dp row padding plus the 42 dp avatar plus the 12 dp
                // spacer, so each divider starts where the name text starts.
                HorizontalDivider(
                    modifier = Modifier.padding(start = 70.dp),
                    color = colors.outlineVariant.copy(alpha = 0.5f)
                )
            }
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable { viewModel.toggleContact(user) }
                    .padding(horizontal = 16.dp, vertical = 10.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                InitialsAvatar(
                    name = user.fullName,
                    colors = AvatarPalette.paletteFor(user.fullName.ifBlank { user.id }),
                    size = 42
                )
                Spacer(modifier = Modifier.width(12.dp))
                // Weight 1 gives the text column all leftover width, which keeps the 24 dp marker
                // at the right edge; a long name is cut to one line with an ellipsis.
                Column(modifier = Modifier.weight(1f)) {
                    Text(
                        text = user.fullName,
                        color = colors.onSurface,
                        fontSize = 15.5.sp,
                        fontWeight = FontWeight.Medium,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1
                    )
                    // Known role codes map to fixed labels; any other code is shown as it is, and
                    // a null role gives an empty line.
                    Text(
                        text = when (user.role) {
                            "driver" -> "Водитель"
                            "logistician" -> "Логист"
                            "supplier" -> "Комплектатор"
                            "curator" -> "Куратор"
                            "engineer" -> "Инженер"
                            "coordinator" -> "Координатор"
                            "foreman" -> "Бригадир"
                            "worker" -> "Работник"
                            "senior_worker" -> "Старший работник"
                            "installer" -> "Монтажник"
                            "production_chief" -> "Начальник производства"
                            else -> user.role ?: ""
                        },
                        color = colors.onSurfaceVariant,
                        fontSize = 12.sp
                    )
                }
                // Selected rows show a filled gradient circle with a check, and unselected rows
                // show an empty outlined circle of the same 24 dp, so the row layout does not
                // shift when selection changes.
                if (isSelected) {
                    Box(
                        modifier = Modifier
                            .size(24.dp)
                            .background(
                                brush = Brush.linearGradient(AvatarPalette.tealPalette),
                                shape = CircleShape
                            ),
                        contentAlignment = Alignment.Center
                    ) {
                        Icon(
                            imageVector = getCheckIcon(),
                            contentDescription = null,
                            modifier = Modifier.size(14.dp),
                            tint = Color.White
                        )
                    }
                } else {
                    Box(
                        modifier = Modifier
                            .size(24.dp)
                            .border(BorderStroke(2.dp, colors.outlineVariant), CircleShape)
                    )
                }
            }
        }
        // This tests the state's list, not the passed one, so while the state has no contacts the
        // loading text is shown below any rows the passed list produced.
        if (state.value.contacts.isEmpty()) {
            Box(
                modifier = Modifier.fillMaxWidth().padding(24.dp),
                contentAlignment = Alignment.Center
            ) {
                Text(
                    "Загрузка контактов...",
                    color = colors.onSurfaceVariant,
                    style = MaterialTheme.typography.bodySmall
                )
            }
        } else if (contacts.isEmpty()) {
            // Reached only when the state has contacts but the passed list is empty.
            Box(
                modifier = Modifier.fillMaxWidth().padding(24.dp),
                contentAlignment = Alignment.Center
            ) {
                Text(
                    "Никого не найдено",
                    color = colors.onSurfaceVariant,
                    style = MaterialTheme.typography.bodyMedium
                )
            }
        }
    }
}
