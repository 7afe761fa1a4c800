package com.talvitor.work.data.remote.api

import com.talvitor.work.data.remote.dto.tool_transfer.ToolTransferDto
import retrofit2.Response
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * Tool transfers between holders. Only the calls the callers in the build make are declared.
 */
interface ToolTransferApi {
    /** The receiver takes a dispatched transfer. */
    @POST("tools/transfers/{transferId}/take")
    suspend fun takeTransfer(@Path("transferId") transferId: String): Response<ToolTransferDto>
}
