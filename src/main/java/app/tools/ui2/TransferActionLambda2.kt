package app.tools.ui2

import androidx.compose.runtime.State
import androidx.navigation.NavController
import com.talvitor.work.presentation.screens.tools.ToolTransferDetailViewModel

// Submits only once a photo has been uploaded; a blank comment is sent as null.
internal fun TransferActionLambda(
    transferId: String,
    viewModel: ToolTransferDetailViewModel,
    commentState: State<String>,
    transferState: State<ReturnPhotoCaptureState2>,
    context: NavController
): () -> Unit {
    return {
        val photoUrl = transferState.value.photoUrl
        // Without an uploaded photo the click does nothing and the screen stays open.
        if (photoUrl != null) {
            // Empty or whitespace-only input such as "  " becomes null.
            val comment = commentState.value.takeIf { it.isNotBlank() }
            viewModel.confirmTransfer(transferId, photoUrl, comment) { context.popBackStack() }
        }
    }
}

// Submits with or without a photo; a blank comment is sent as null, and so is a count that is not a number.
internal fun AcceptTransferActionLambda(
    transferId: String,
    viewModel: ToolTransferDetailViewModel,
    commentState: State<String>,
    transferState: State<ReturnPhotoCaptureState2>,
    context: NavController,
    countState: State<String>? = null
): () -> Unit {
    return {
        val comment = commentState.value.takeIf { it.isNotBlank() }
        // photoUrl may be null here. Unlike confirmTransfer, the comment comes before the photo in
        // the argument list.
        val photoUrl = transferState.value.photoUrl
        viewModel.acceptTransfer(transferId, comment, photoUrl, countState?.value?.toIntOrNull()) { context.popBackStack() }
    }
}
