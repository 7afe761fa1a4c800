/*
 * Input callback for the photos screen. Kind 0 stores p1 as the status filter and any other kind
 * stores it as the reject reason.
 */
package app.foreman.photos

import com.talvitor.work.presentation.screens.foreman.photos.ForemanPhotosViewModel

class ViewModelUpdateLambda(
    val viewModel: ForemanPhotosViewModel,
    val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            // p1 must match the branch's type. A wrong type or a null makes the cast throw.
            0 ->
                viewModel.mutableState.value =
                    viewModel.mutableState.value.copy(statusFilter = p1 as PhotoStatusFilter)
            else ->
                viewModel.mutableState.value = viewModel.mutableState.value.copy(rejectReason = p1 as String)
        }
    }
}
