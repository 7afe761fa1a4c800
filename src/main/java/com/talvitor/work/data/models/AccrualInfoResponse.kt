package com.talvitor.work.data.models

import kotlinx.serialization.Serializable

/** What the server tells about an installer's accrual report; no screen reads its fields yet. */
@Serializable
class AccrualInfoResponse
