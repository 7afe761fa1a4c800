package com.talvitor.work.data.remote.dto.tool_transfer

/** A driver who can carry a transfer (GET tools/drivers), as the driver picker lists him. */
typealias DriverPickItemDto = app.tools.ui2.TransferDriverDto
