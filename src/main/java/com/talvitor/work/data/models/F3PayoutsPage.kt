package com.talvitor.work.data.models

import kotlinx.serialization.Serializable

/** Обёртка items[]. */
@Serializable
data class F3PayoutsPage(val items: List<F3PayoutDto> = emptyList())
