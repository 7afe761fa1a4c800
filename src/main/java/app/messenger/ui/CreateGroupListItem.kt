package app.messenger.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.talvitor.work.presentation.screens.messenger.CreateGroupViewModel

/**
 * Элемент списка экрана создания группы: карточка с настройками группы.
 */
private fun CreateGroupListItem(
    shape: RoundedCornerShape,
    color: Color,
    viewModel: CreateGroupViewModel,
    uiState: State<*>,
    fieldState: MutableState<*>
): @Composable LazyItemScope.() -> Unit = {
    Surface(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 16.dp, top = 12.dp, end = 16.dp),
        shape = shape,
        color = color
    ) {
        // This overload builds the settings card. The overloads differ only by parameter types,
        // and this card uses 12.dp top padding versus 10.dp for the contacts card.
        GroupSettingsCardContent(fieldState, uiState, viewModel)
    }
}

/**
 * Элемент списка экрана создания группы: карточка с выбранными контактами.
 */
private fun CreateGroupListItem(
    shape: RoundedCornerShape,
    color: Color,
    selected: List<*>,
    uiState: State<*>,
    viewModel: CreateGroupViewModel
): @Composable LazyItemScope.() -> Unit = {
    Surface(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 16.dp, top = 10.dp, end = 16.dp),
        shape = shape,
        color = color
    ) {
        // This overload builds the selected contacts card. selected and uiState are passed through
        // unchanged.
        SelectedContactsCardContent(selected, uiState, viewModel)
    }
}

/** The settings card as the create-group list places it; [color] is a packed Compose Color. */
@Composable
fun LazyItemScope.CreateGroupListItem(shape: RoundedCornerShape, color: Long, viewModel: CreateGroupViewModel, uiState: State<*>, fieldState: MutableState<*>) =
    CreateGroupListItem(shape, Color(color.toULong()), viewModel, uiState, fieldState)(this)

/** The contacts card as the create-group list places it; [color] is a packed Compose Color. */
@Composable
fun LazyItemScope.CreateGroupListItem(shape: RoundedCornerShape, color: Long, selected: List<*>, uiState: State<*>, viewModel: CreateGroupViewModel) =
    CreateGroupListItem(shape, Color(color.toULong()), selected, uiState, viewModel)(this)
