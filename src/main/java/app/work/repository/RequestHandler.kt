package app.work.repository

import app.remote.dto.ForemanIssueToolRequest
import app.remote.dto.ForemanReturnToolRequest
import com.talvitor.work.data.models.Tool
import com.talvitor.work.data.models.ToolTransaction
import com.talvitor.work.data.remote.api.ToolsApi
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import java.io.File

/** The tools repository (DI case 77; the tool view models name it RepositoryMarker): tools, their issue and return. */
class RequestHandler(val api: ToolsApi) {
    // Steps of the tools screens (their frames: EResumeState, QuadResumeState, RequestResumeState).
    @JvmName("\$handle")
    suspend fun handle(status: String?, search: String?): Result<List<ToolTransaction>> = getTransactions(status)

    @JvmName("\$invoke")
    suspend fun invoke(toolId: String?): Result<List<ToolTransaction>> = getToolTransactions(toolId.orEmpty())

    @JvmName("\$rebind")
    suspend fun rebind(toolId: String?, installerId: String?, comment: String?, photoUrl: String?): Result<ToolTransaction> =
        issueTool(toolId.orEmpty(), installerId.orEmpty(), comment, photoUrl)

    suspend fun getTools(status: String?, category: String?): Result<List<Tool>> =
        apiResult { api.getTools(status, category) }.map { it.items }

    /** The foreman's issues: "active" (still with the installer) or "returned". */
    suspend fun getTransactions(status: String?): Result<List<ToolTransaction>> =
        apiResult { api.getTransactions(status) }.map { it.items }

    /** Every issue (the curator's view): "issued" or "returned", narrowed by a search text, with its paging. */
    suspend fun getTransactionsPage(status: String?, search: String?) = apiResult { api.getTransactions(status, search) }

    suspend fun getToolTransactions(toolId: String): Result<List<ToolTransaction>> =
        apiResult { api.getToolTransactions(toolId) }.map { it.items }

    suspend fun issueTool(toolId: String, installerId: String, comment: String?, photoUrl: String?): Result<ToolTransaction> =
        apiResult { api.issueTool(ForemanIssueToolRequest(toolId, installerId, comment, photoUrl)) }

    suspend fun returnTool(transactionId: String, condition: String, comment: String?): Result<ToolTransaction> =
        apiResult { api.returnTool(ForemanReturnToolRequest(transactionId, condition, comment)) }

    /** Uploads a tool photo and gives its URL. */
    suspend fun uploadPhoto(file: File): Result<String> = apiResult {
        api.uploadToolPhoto(MultipartBody.Part.createFormData("photo", file.name, file.asRequestBody("image/jpeg".toMediaTypeOrNull())))
    }.map { it.photoUrl }
}
