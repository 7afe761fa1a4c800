package com.talvitor.work.presentation.screens.toolkits

import com.talvitor.work.data.remote.dto.tool_kit.BatchViewDto

/** The kits of the batch a bulk action can still apply to: the ones not received, returned or cancelled. */
internal fun kitsAvailableForAction(batch: BatchViewDto): Set<String> =
    batch.kits.filter { it.status !in setOf("received", "returned", "cancelled") }.map { it.id }.toSet()
