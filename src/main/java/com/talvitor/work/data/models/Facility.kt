package com.talvitor.work.data.models

import kotlinx.serialization.Serializable

/** A production facility (workshop/warehouse) the factory roles work at. */
@Serializable
data class Facility(
    val id: String,
    val name: String,
    val address: String? = null,
)
