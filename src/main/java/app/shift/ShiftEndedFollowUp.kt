package app.shift

import com.talvitor.work.presentation.screens.shift.ShiftViewModel

/** What follows a finished shift (EndShiftAction): the server is asked that it no longer holds it active. */
class ShiftEndedFollowUp(private val viewModel: ShiftViewModel, private val session: ShiftSession) {
    suspend fun run() {
        ShiftEndVerifier(viewModel, AnalysisState(session.userId)).verify()
    }
}
