package app.messenger.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material.icons.filled.Build
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Forum
import androidx.compose.material.icons.filled.Inventory2
import androidx.compose.material.icons.filled.PhotoCamera
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.InputChip
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.talvitor.work.data.remote.dto.objects.SiteObjectDto
import com.talvitor.work.presentation.screens.messenger.CreateGroupViewModel

/*
 * The pieces of the create-group list (CreateGroupListContent, CreateGroupContentLambda,
 * ContactListBuilder, CreateGroupContent2). A colour that the list passes as a Long is the packed
 * value of a Compose Color.
 */

/** An [icon] in white on a rounded square of the [colors] gradient, [size] wide. */
@Composable
fun IconGradientBadge(icon: ImageVector, colors: List<Color>, size: Dp) {
    Box(
        Modifier.size(size).background(Brush.linearGradient(colors), RoundedCornerShape(size * 0.3f)),
        contentAlignment = Alignment.Center,
    ) {
        Icon(icon, contentDescription = null, modifier = Modifier.size(size * 0.55f), tint = Color.White)
    }
}

/** The accent of a chosen value (the bound object's line). */
@Composable
fun pickContrastColor(): Color = app.compose.util.pickContrastColor()

/** The chevron of a row that opens a picker while nothing is picked. */
fun painterForEmptyState(): ImageVector = Icons.AutoMirrored.Filled.KeyboardArrowRight

/** The label of the group name field. */
@Composable
fun GroupNameLabel() = Text("Название группы")

/** The group styles to pick from: category, colour and icon of each swatch. */
val groupStyles: List<Triple<String, String, ImageVector>> = listOf(
    Triple("general", "#5B45D6", Icons.Filled.Forum),
    Triple("photos", "#1D5FB8", Icons.Filled.PhotoCamera),
    Triple("tools", "#1E9256", Icons.Filled.Build),
    Triple("materials", "#D96A1E", Icons.Filled.Inventory2),
)

/** The name field with the style swatches, then "Создать", which saves the name and creates the group. */
fun LazyListScope.ButtonContent(selectedState: MutableState<Int>, nameState: MutableState<String>, viewModel: CreateGroupViewModel) {
    item { SegmentedTabsContent(nameState, groupStyles, selectedState) }
    item {
        Button(
            onClick = {
                viewModel.setName(nameState.value)
                viewModel.create()
            },
            enabled = nameState.value.isNotBlank(),
            modifier = Modifier.fillMaxWidth().padding(top = 14.dp),
        ) { Text("Создать") }
    }
}

/** The card of the group's name and avatar. */
@Composable
fun GroupHeaderSection(shape: RoundedCornerShape, color: Long, viewModel: CreateGroupViewModel, state: State<CreateGroupUiState>) {
    Surface(Modifier.fillMaxWidth().padding(start = 16.dp, top = 12.dp, end = 16.dp), shape = shape, color = Color(color.toULong())) {
        CreateGroupContent(viewModel, state)
    }
}

/** The chosen contacts as chips; a chip's cross takes the contact off. */
@Composable
fun ContactListSection(state: State<CreateGroupUiState>, color: Long, viewModel: CreateGroupViewModel) {
    val chosen = state.value.contacts.filter { it.id in state.value.selectedIds }
    Surface(Modifier.fillMaxWidth().padding(start = 16.dp, top = 10.dp, end = 16.dp), shape = RoundedCornerShape(16.dp), color = Color(color.toULong())) {
        Row(
            Modifier.horizontalScroll(rememberScrollState()).padding(horizontal = 12.dp, vertical = 8.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            chosen.forEach { contact ->
                InputChip(
                    selected = true,
                    onClick = { viewModel.toggleContact(contact) },
                    label = { Text(contact.fullName.ifBlank { contact.phone }) },
                    trailingIcon = { Icon(Icons.Filled.Close, contentDescription = "Убрать", modifier = Modifier.size(16.dp)) },
                )
            }
        }
    }
}

/** The pinned title of the contacts below it, with the count of the chosen ones. */
@Composable
fun CreateGroupFooter(color: Long, listState: MutableState<Any?>, state: State<CreateGroupUiState>) {
    Surface(Modifier.fillMaxWidth(), color = Color(color.toULong())) {
        Row(Modifier.padding(horizontal = 20.dp, vertical = 10.dp), verticalAlignment = Alignment.CenterVertically) {
            Text("Участники", color = MaterialTheme.colorScheme.onSurfaceVariant, fontSize = 13.sp, fontWeight = FontWeight.SemiBold)
            if (state.value.selectedIds.isNotEmpty()) {
                Spacer(Modifier.width(6.dp))
                Text("· выбрано ${state.value.selectedIds.size}", color = MaterialTheme.colorScheme.onSurfaceVariant, fontSize = 13.sp)
            }
        }
    }
}

/** The settings card of the group: topics and the bound object ([fieldState] opens the object picker). */
@Suppress("UNCHECKED_CAST")
@Composable
fun GroupSettingsCardContent(fieldState: MutableState<*>, uiState: State<*>, viewModel: CreateGroupViewModel) =
    CreateGroupContent2(fieldState as MutableState<Boolean>, uiState as State<CreateGroupUiState>, viewModel)

/** The card of the contacts to pick. */
@Suppress("UNCHECKED_CAST")
@Composable
fun SelectedContactsCardContent(selected: List<*>, uiState: State<*>, viewModel: CreateGroupViewModel) =
    CreateGroupMembersContent(selected as List<com.talvitor.work.data.models.ContactDTO>, uiState as State<CreateGroupUiState>, viewModel)

/**
 * A row of the object picker ([caseIndex] 14): a tap binds the object to the group and closes the
 * picker that [pickerState] shows.
 */
class ComposeItemLambda(
    private val items: List<Any>,
    private val viewModel: CreateGroupViewModel,
    private val pickerState: MutableState<*>,
    private val caseIndex: Int,
) : @Composable (LazyItemScope, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        val site = items[index] as SiteObjectDto
        Row(
            Modifier.fillMaxWidth().clickable {
                viewModel.selectObject(site.id)
                (pickerState as MutableState<Boolean>).value = false
            }.padding(horizontal = 16.dp, vertical = 12.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            IconGradientBadge(app.icons.objectIcon(), AvatarPalette.pinkPalette, 32.dp)
            Spacer(Modifier.width(12.dp))
            Text(site.name, color = MaterialTheme.colorScheme.onSurface, fontSize = 15.sp)
        }
    }
}
