/*
 * Validates the coordinator's request form and, if it passes, calls the view model's submitRequest
 * in a coroutine. A failed check writes an error message into uiState instead of submitting.
 */
package coordinator

import com.talvitor.work.presentation.screens.coordinator.CoordCreateRequestViewModel
import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

fun SubmitCoordinatorRequestAction(
    viewModel: CoordCreateRequestViewModel,
    priorities: List<Pair<String, String>>,
    cargo: MutableState<String>,
    priorityIndex: MutableState<Int>,
    address: MutableState<String>,
    contactName: MutableState<String>,
    deadline: MutableState<String>,
    comment: MutableState<String>,
) {
    // Field values are read up front, so the coroutine sends what the form held when this ran,
    // even if the states change later.
    val cargoValue = cargo.value
    // Requires priorityIndex to be a valid index into priorities. The pair's first element is what
    // gets sent, not its second.
    val selectedPriorityValue = priorities[priorityIndex.value].first
    val addressValue = address.value
    val contactNameValue = contactName.value
    val deadlineValue = deadline.value
    val commentValue = comment.value

    val state = viewModel.uiState
    val activeSiteId = state.value.siteId
    // The site check runs before the cargo check, so with both missing only the site error is
    // shown.
    if (activeSiteId == null) {
        state.update { it.copy(error = "Не задан объект координатора") }
        return
    }
    // isBlank rejects an empty field and also whitespace-only input such as three spaces.
    if (cargoValue.isBlank()) {
        state.update { it.copy(error = "Заполните, что нужно привезти") }
        return
    }
    viewModel.viewModelScope.launch {
        viewModel.submitRequest(
            siteId = activeSiteId,
            cargo = cargoValue,
            priority = selectedPriorityValue,
            address = addressValue,
            contactName = contactNameValue,
            deadline = deadlineValue,
            comment = commentValue,
        )
    }
}
