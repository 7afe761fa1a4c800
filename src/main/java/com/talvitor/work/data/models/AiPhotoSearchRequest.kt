package com.talvitor.work.data.models

import kotlinx.serialization.Serializable

/** A photo search in words. */
@Serializable
data class AiPhotoSearchRequest(val query: String)
