package com.talvitor.work.data.remote.error

import kotlinx.serialization.Serializable

/** Contrato de error del backend. */
@Serializable
class ApiError(
    // Opcional: si la respuesta no trae `detail` queda en null.
    val detail: String? = null,
)
