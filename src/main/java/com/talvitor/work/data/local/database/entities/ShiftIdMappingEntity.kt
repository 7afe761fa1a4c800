package com.talvitor.work.data.local.database.entities

import androidx.room.Entity

/**
 * Maps a shift created offline under a "local-" id to the id the server gave it, per owner.
 */
@Entity(tableName = "shift_id_mappings", primaryKeys = ["ownerUserId", "localId"])
data class ShiftIdMappingEntity(
    val ownerUserId: String,
    val localId: String,
    val serverId: String,
)
