package app.tools.ui2

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.talvitor.work.presentation.screens.tools.ToolTransferDetailViewModel
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** The return's reason field. */
@Composable
fun ReasonFieldLabel(enabled: Boolean) = Text("Причина возврата")

/** The optional comment field. */
@Composable
fun TextFieldLabel() = Text("Комментарий (опц.)")

@Composable
fun TextFieldPlaceholder() = Text("состояние, замечания…")

/** The counted quantity field. */
@Composable
fun NumberFieldLabel() = Text("Фактическое количество")

/** The hub's incoming count (kind 23) as a tab's badge text. */
class ScreenContentLambda(private val state: MutableState<ToolTransferHubState>, private val kind: Int) {
    @Composable
    operator fun invoke() = Text(state.value.incoming.size.toString())
}

/** The sender calls the transfer off: it goes back as rejected, with that reason. */
class TransferCancelContinuation(private val viewModel: ToolTransferDetailViewModel, private val transferId: String, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.act { it.transfer(transferId, "reject", "Отменена отправителем") }
}

/** Reads the transfer again. */
class TransferReloadContinuation(private val viewModel: ToolTransferDetailViewModel, private val transferId: String, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.loadTransfer(transferId)
}

/** The return photo's capture as the transfer screens read it. */
typealias ReturnPhotoCaptureState2 = ReturnPhotoCaptureState

/** The accepted quantity field, with the expected quantity as its placeholder. */
@Composable
fun QuantityFieldLabel() = NumberFieldLabel()

@Composable
fun ToolTransferLabel(transfer: com.talvitor.work.data.remote.dto.tool_transfer.ToolTransferDto) = Text(transfer.quantity.toString())

/** The acceptance's notes field. */
@Composable
fun NotesFieldLabel() = TextFieldLabel()

@Composable
fun NotesFieldPlaceholder() = TextFieldPlaceholder()
