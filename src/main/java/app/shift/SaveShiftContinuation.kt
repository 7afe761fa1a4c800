/*
 * Calls saveShift with true only when shiftState is not currently Active; otherwise it does
 * nothing.
 */
package app.shift

import com.talvitor.work.data.local.database.entities.ShiftEntity
import com.talvitor.work.presentation.screens.shift.ShiftViewModel

internal suspend fun ShiftViewModel.saveShiftUnlessActive(entity: ShiftEntity, request: ShiftRecord) {
    if (shiftState.value !is Active) {
        saveShift(entity, request, true)
    }
}
