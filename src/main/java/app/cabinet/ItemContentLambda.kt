/*
 * Renders one lazy-list item per call: the layout is picked by caseIndex, which is fixed at
 * construction, and items[index] is cast to the type that layout expects. Every layout writes the
 * user's pick into the shared selected state. On the next composition, each layout reads that same
 * state back to mark a chip, card or checkbox as selected. Callers must pair caseIndex with a list
 * whose elements match that case, because a mismatch fails at the cast.
 */
package app.cabinet

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Checkbox
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.talvitor.work.data.models.ChatMessageDTO
import app.chat.ui.MessageBubble
import app.chat.ui.PhotoMessage
import app.screens2.TabLabelContent
import app.tasks.ui.AssignableUser
import app.tools.ui.ToolsUiHelpers
import app.tools.ui.BatchDetailScreen
import app.ui.ChipContent
import app.ui.common.SectionTitle
import app.work.repository.FloorNode
import app.lambda.AppIcons

/**
 * Item content shared by several lazy lists; [caseIndex] selects which item layout is rendered.
 */
class ItemContentLambda(
    private val items: List<Any?>,
    private val selected: MutableState<Any?>,
    private val caseIndex: Int,
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override operator fun invoke(scope: LazyItemScope, index: Int) {
        // Only cases 0 to 6 have their own layout. Any other value, negative ones included, falls
        // to the title card at the end.
        when (caseIndex) {
            0 -> {
                // Draws a heading and then one chip group per zone. Every cabinet inside a zone is
                // a tappable text, and tapping it stores the cabinet object itself, not its text,
                // in selected.
                val floor = items[index] as FloorNode
                Column(verticalArrangement = Arrangement.spacedBy(12.dp)) {
                    // The floor number is interpolated into the heading, so floorNumber 3 gives
                    // "3-й этаж".
                    SectionTitle("${floor.floor.floorNumber}-й этаж")
                    floor.zones.forEach { zone ->
                        ChipContent(
                            label = zone.zone.zoneCode,
                            cabinetCount = zone.cabinets.size,
                            targetPm = zone.zone.totalPm,
                        ) {
                            // Each cabinet's label comes from its toString(). The whole cabinet
                            // object is kept as the selection.
                            zone.cabinets.forEach { cabinet ->
                                Text(
                                    text = cabinet.toString(),
                                    modifier = Modifier.clickable { selected.value = cabinet },
                                )
                            }
                        }
                    }
                }
            }
            1 -> {
                // Multi-select case. selected must already hold a Set of AssignableUser, because
                // both click paths cast it. A row tap toggles membership: with {A}, tapping B
                // gives {A, B}, and then tapping A gives {B}.
                val user = items[index] as AssignableUser
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable(onClick = {
                            val current = selected.value as Set<AssignableUser>
                            selected.value = if (user in current) current - user else current + user
                        })
                        .padding(horizontal = 4.dp, vertical = 12.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // Checked state is a membership test on the set. The change handler follows
                    // the checked flag rather than toggling, so adding a user who is already
                    // present leaves the set unchanged. Both handlers assign a new set built with
                    // + or - instead of changing the stored one in place.
                    Checkbox(
                        checked = user in (selected.value as Set<*>),
                        onCheckedChange = { checked ->
                            val current = selected.value as Set<AssignableUser>
                            selected.value = if (checked) current + user else current - user
                        },
                    )
                    Spacer(modifier = Modifier.width(8.dp))
                    // Icon and tint are chosen by matching the raw role string. Only "foreman" and
                    // "coordinator" get their own icon and colour; every other role, "installer"
                    // included, uses the person icon with onSurfaceVariant.
                    Icon(
                        imageVector = when (user.role) {
                            "foreman" -> BatchDetailScreen.foremanIcon()
                            "coordinator" -> AppIcons.coordinatorIcon()
                            else -> ToolsUiHelpers.personIcon()
                        },
                        contentDescription = null,
                        modifier = Modifier.size(24.dp),
                        tint = when (user.role) {
                            "foreman" -> MaterialTheme.colorScheme.primary
                            "coordinator" -> MaterialTheme.colorScheme.tertiary
                            else -> MaterialTheme.colorScheme.onSurfaceVariant
                        },
                    )
                    Spacer(modifier = Modifier.width(12.dp))
                    Column {
                        Text(
                            text = user.name,
                            style = MaterialTheme.typography.bodyLarge,
                        )
                        // The three known roles map to fixed Russian labels, and any other role
                        // string is shown as it is. The label colour follows the same rule as the
                        // icon tint.
                        Text(
                            text = when (user.role) {
                                "foreman" -> "Бригадир"
                                "installer" -> "Монтажник"
                                "coordinator" -> "Координатор"
                                else -> user.role
                            },
                            color = when (user.role) {
                                "foreman" -> MaterialTheme.colorScheme.primary
                                "coordinator" -> MaterialTheme.colorScheme.tertiary
                                else -> MaterialTheme.colorScheme.onSurfaceVariant
                            },
                            style = MaterialTheme.typography.bodySmall,
                        )
                    }
                }
            }
            2 -> {
                val dto = items[index] as ChatMessageDTO
                // The image callback's argument is stored in selected unchanged. Its type is
                // whatever MessageBubble passes.
                MessageBubble(message = dto, onImageClick = {
                    selected.value = it
                })
            }
            3 -> {
                val dto = items[index] as ChatMessageDTO
                // Same pattern as case 2: whatever PhotoMessage hands to onClick becomes the
                // selection.
                PhotoMessage(dto, onClick = { selected.value = it })
            }
            4 -> {
                // Each pair is (option, label). Selection compares and stores the option, while
                // the chip shows the label, so two options can share one label.
                val (option, label) = items[index] as Pair<String, String>
                FilterChip(
                    selected = selected.value == option,
                    onClick = { selected.value = option },
                    label = { Text(text = label) }
                )
            }
            5 -> {
                // Only the pair's first element is shown and stored. The Int never reaches the
                // chip.
                val item = items[index] as Pair<String, Int>
                FilterChip(
                    selected = selected.value == item.first,
                    onClick = { selected.value = item.first },
                    label = { Text(text = item.first) }
                )
            }
            6 -> {
                // The string is both the shown text and the stored selection value.
                val option = items[index] as String
                FilterChip(
                    selected = selected.value == option,
                    onClick = { selected.value = option },
                    label = { Text(text = option) }
                )
            }
            else -> {
                // Single-select card. When selected equals this title, the card gets a primary
                // background at 15% alpha and a 2 dp primary border; otherwise it has the plain
                // surface colour and no border.
                val title = items[index] as String
                Card(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable { selected.value = title },
                    colors = CardDefaults.cardColors(
                        containerColor = if (selected.value == title)
                            MaterialTheme.colorScheme.primary.copy(alpha = 0.15f)
                        else MaterialTheme.colorScheme.surface,
                    ),
                    border = if (selected.value == title)
                        BorderStroke(2.dp, MaterialTheme.colorScheme.primary) else null
                ) {
                    // The same equality test tells the label content whether it is the selected
                    // one.
                    TabLabelContent(title, selected = selected.value == title)
                }
            }
        }
    }
}
