/*
 * Looks up the active shift in shiftDao by the request's id.
 */
package app.shift

import com.talvitor.work.presentation.screens.shift.ShiftViewModel

internal suspend fun ShiftViewModel.fetchShift(request: ShiftRecord): Any? =
    shiftDao.findActiveShiftForUser(request.id)
