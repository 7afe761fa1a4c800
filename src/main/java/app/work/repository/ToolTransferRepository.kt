package app.work.repository

import com.talvitor.work.data.remote.api.ToolTransferApi
import kotlinx.serialization.json.Json

/**
 * Tool transfers between holders. api is public so the call classes of this package can reach it.
 * Only the calls the screens in the build make are written so far.
 */
class ToolTransferRepository(
    val api: ToolTransferApi,
    val json: Json,
) {
    /** The receiver takes a dispatched transfer. */
    suspend fun takeTransfer(transferId: String) = RequestExecutor.execute { api.takeTransfer(transferId) }
}
