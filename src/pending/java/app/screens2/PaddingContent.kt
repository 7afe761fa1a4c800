/*
 * Lays out a form inside the given scaffold padding: a note that the batch will join the
 * production queue, name and subtitle fields, two dropdown menus and a confirm field. Every value
 * lives in a caller-owned MutableState, so each control writes edits straight back and the caller
 * sees them without callbacks. Each menu's open flag is also one of those states, so the caller
 * can open or close a menu by setting it.
 */
package app.screens2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coordinator.DropdownContentLambda

/**
 * Needed because ExposedDropdownMenuBox is marked as an experimental Material 3 API.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun PaddingContent(
    padding: PaddingValues,
    nameState: MutableState<String>,
    subtitleState: MutableState<String>,
    enabledState: MutableState<Boolean>,
    pagerState: MutableState<Any?>,
    textState: MutableState<String>,
    loadingState: MutableState<Boolean>,
    errorState: MutableState<String>,
    confirmState: MutableState<String>
) {
    // The scaffold padding is applied first to clear its bars, then the column fills the space and
    // adds a 16dp inner margin.
    Column(
        modifier = Modifier.padding(padding).fillMaxSize().padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // Smaller, muted text so the note reads as a hint rather than a field.
        Text(
            "Партия попадёт в очередь производства. Когда будет готова — переведите в «Готова к отгрузке».",
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            fontSize = 13.sp
        )

        // Label and placeholder come from ProductionFilterKeys rather than inline text.
        OutlinedTextField(
            value = nameState.value,
            onValueChange = { nameState.value = it },
            modifier = Modifier.fillMaxWidth(1f),
            label = ProductionFilterKeys.nameLabel,
            placeholder = ProductionFilterKeys.namePlaceholder
        )
        // Has a label but no placeholder, unlike the name and confirm fields.
        OutlinedTextField(
            value = subtitleState.value,
            onValueChange = { subtitleState.value = it },
            modifier = Modifier.fillMaxWidth(1f),
            label = ProductionFilterKeys.subtitleLabel
        )
        // enabledState doubles as this menu's open flag; the box toggles it when the field is
        // tapped.
        ExposedDropdownMenuBox(
            expanded = enabledState.value,
            onExpandedChange = { enabledState.value = it }
        ) {
            // Invokes the returned composable by hand, passing the menu box scope, the current
            // composer and 0 as the change flags.
            DropdownContentLambda(pagerState, textState, enabledState, 3)(this, currentComposer, 0)
        }
        // This second menu uses loadingState as its open flag, independent of the first menu.
        ExposedDropdownMenuBox(
            expanded = loadingState.value,
            onExpandedChange = { loadingState.value = it }
        ) {
            // Shares pagerState with the first menu but writes its text to errorState and passes 5
            // instead of 3.
            DropdownContentLambda(
                pagerState,
                errorState,
                loadingState,
                5
            )(this, currentComposer, 0)
        }
        // Same width and key-based label and placeholder as the name field.
        OutlinedTextField(
            value = confirmState.value,
            onValueChange = { confirmState.value = it },
            modifier = Modifier.fillMaxWidth(1f),
            label = ProductionFilterKeys.confirmLabel,
            placeholder = ProductionFilterKeys.confirmPlaceholder
        )
    }
}
