package app.work.repository

import com.talvitor.work.data.remote.dto.tool_transfer.ToolTransferDto

/** A return after a driver is assigned to it: the transfer as the server holds it. */
typealias ToolTransferReturnOut = ToolTransferDto
