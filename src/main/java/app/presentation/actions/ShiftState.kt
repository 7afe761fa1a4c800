/*
 * Immutable snapshot of the shift detail screen that is replaced by a copy on each change;
 * toString labels it as State.
 */
package app.presentation.actions

import app.remote.dto.ShiftDetailResponse

data class ShiftState(
    val loading: Boolean,
    val shift: ShiftDetailResponse?,
    val photos: List<Any?>,
    val error: String?,
) {
    override fun toString(): String =
        "State(loading=$loading, shift=$shift, photos=$photos, error=$error)"
}
