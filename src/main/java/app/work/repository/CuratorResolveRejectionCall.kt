/*
 * Sends a curator's resolution of a rejected transfer to the API, wrapping the resolution type and
 * the comment in one request body.
 */
package app.work.repository

import com.talvitor.work.data.remote.dto.tool_transfer.CuratorResolveRejectionBody

internal suspend fun curatorResolveRejection(
    repository: ToolTransferRepository,
    id: String,
    resolutionType: String,
    comment: String
) = repository.api.curatorResolveRejection(
    id = id,
    request = CuratorResolveRejectionBody(
        actionResolution = resolutionType,
        resolveComment = comment
    )
)
