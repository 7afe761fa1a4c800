package app.tools.ui2

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.navigation.NavController
import com.talvitor.work.presentation.screens.tools.ToolTransferDetailViewModel

/** A return screen's photo: the capture's state (uploading, the uploaded URL) and the call that opens the camera. */
class PhotoCaptureController(val state: State<ReturnPhotoCaptureState>, val capture: () -> Unit)

/** The accept screen's photo capture, the same controller. */
typealias ToolTransferDetailReturnPhotoCapture = PhotoCaptureController

/** The accept screen's photo state. */
typealias ToolTransferDetailReturnPhotoState = ReturnPhotoCaptureState

/** The delivery screen's state: the transfer's detail state. */
typealias DetailState2 = DetailState

/** The return's acceptance: accepts it with the counted quantity, the notes and the photo if any, then goes back. */
class ToolTransferActions(
    private val viewModel: ToolTransferDetailViewModel,
    private val transferId: String,
    private val quantityState: MutableState<String>,
    private val photoState: State<ReturnPhotoCaptureState>,
    private val notesState: MutableState<String>,
    private val navController: NavController,
) : () -> Unit {
    override fun invoke() = AcceptTransferActionLambda(transferId, viewModel, notesState, photoState, navController, quantityState)()
}
