/*
 * Builds the items of a LazyColumn as a function object: an instance is passed where a
 * LazyListScope lambda is expected, and invoke adds the items in display order. The nine slots are
 * untyped, and invoke reinterprets each one with a cast that depends on kind. A caller must put a
 * value of the matching type in every slot, or the cast throws ClassCastException while the list
 * is built.
 */
package app.tools.ui2

import android.content.Context
import android.net.Uri
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.talvitor.work.presentation.screens.tools.ToolIssueViewModel

/** LazyColumn content: kind 0 is the tool issue form, other kinds the list form with editable rows. */
class ToolIssueListContent(
    val kind: Int,
    val nameOrRows: Any?,
    val headerState: MutableState<*>,
    val inputState: MutableState<*>,
    val uiStateOrOptions: Any,
    val photoOrSelectionState: MutableState<*>,
    val viewModelOrState: Any,
    val contextOrState: Any,
    val launcherOrState: Any
) : (LazyListScope) -> Unit {
    /** The list form (kind 1): its rows, its states and options in the slots that branch reads. */
    constructor(
        rows: Any?, headerState: MutableState<*>, inputState: MutableState<*>, options: Any,
        selectionState: MutableState<*>, rowInputState: Any, rowDialogState: Any, footerState: Any,
    ) : this(1, rows, headerState, inputState, options, selectionState, rowInputState, rowDialogState, footerState)

    /**
     * Conditions below read uiState.value while items are being added, so which items exist
     * follows that state at build time.
     */
    override fun invoke(it: LazyListScope) {
        when (kind) {
            0 -> {
                // A nullable cast: null and blank names both count as "no tool chosen yet" in the
                // check below.
                val toolName = nameOrRows as String?
                val uiState = uiStateOrOptions as State<ToolIssueState>
                val reasonState = inputState
                val viewModel = viewModelOrState as ToolIssueViewModel
                val context = contextOrState as Context
                val createPhotoUri = launcherOrState as ActivityResultLauncher<Uri>
                // In this form the headerState slot carries the launcher state and the selection
                // slot carries the photo URI state.
                val imagePickerLauncher = headerState
                val photoUri = photoOrSelectionState
                it.item { ToolSelectionItem(imagePickerLauncher, uiState) }
                // Example: with isLoading false and toolName null the chooser item is added; with
                // isLoading true it is left out and the loading item is added instead.
                if (!uiState.value.isLoading && toolName.isNullOrBlank()) {
                    it.item { ToolChoiceItem(uiState, reasonState, viewModel) }
                }
                if (uiState.value.isLoading) {
                    it.item { ToolsLoadingItem() }
                }
                it.item { IssueDetailsItem(uiState, viewModel) }
                it.item { PhotoSectionItem(context, createPhotoUri, photoUri, uiState, viewModel) }
                // The error item is added only while issueTitle is non-null.
                if (uiState.value.issueTitle != null) {
                    it.item { IssueErrorItem(uiState) }
                }
                it.item { IssueSubmitItem(viewModel, context, photoUri, uiState) }
            }
            else -> {
                // Kind 1 order: header, input, options, rows header, one item per row, add-row
                // control, then footer.
                it.item { HeaderItem(headerState) }
                it.item { InputItem(inputState) }
                // Unchecked cast: only the List type is checked, not its elements.
                val options = uiStateOrOptions as List<*>
                it.item { OptionsItem(photoOrSelectionState, options) }
                val rows = nameOrRows as SnapshotStateList<*>
                it.item { RowsHeaderItem(rows) }
                // The count is taken from rows.size at build time, so with three rows indices 0 to
                // 2 are passed and RowItem reads its row from the list itself.
                it.items(rows.size) { index -> RowItem(rows, index) }
                val rowInputState = viewModelOrState as MutableState<*>
                val rowDialogState = contextOrState as MutableState<*>
                // The add-row item gets the same rows list that the row items read.
                it.item { AddRowItem(rowInputState, rowDialogState, rows) }
                val footerState = launcherOrState as MutableState<*>
                it.item { FooterItem(footerState) }
            }
        }
    }
}
