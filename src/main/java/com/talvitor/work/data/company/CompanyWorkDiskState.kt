/*
 * File-private serializable disk snapshot for one scope; version defaults to 1, and operations and
 * serverShifts start empty.
 */
package com.talvitor.work.data.company

import kotlinx.serialization.Serializable

@Serializable
private data class CompanyWorkDiskState(
    val scope: CompanyWorkScope,
    val version: Int = 1,
    val operations: List<CompanyWorkOperation> = emptyList(),
    val serverShifts: Map<String, String> = emptyMap(),
)
