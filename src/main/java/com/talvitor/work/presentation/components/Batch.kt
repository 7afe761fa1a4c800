package com.talvitor.work.presentation.components

/** A production batch, as the shift bar's queue names it. */
typealias Batch = com.talvitor.work.data.models.Batch
