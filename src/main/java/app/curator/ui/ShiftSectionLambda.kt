/*
 * Renders OnShiftSection with the workers, expanded flag and click handler for every kind value.
 */
package app.curator.ui

import androidx.compose.runtime.Composable

@Composable
internal fun ShiftSectionLambda(
    workers: List<OnShift>,
    expanded: Boolean,
    onItemClick: (OnShift) -> Unit,
    changed: Int,
    kind: Int,
) {
    when (kind) {
        else -> OnShiftSection(workers, expanded, onItemClick)
    }
}
