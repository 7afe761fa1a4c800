package app.shift.dao

import androidx.room.RoomDatabase

/**
 * Implementation of ChatMessageDao on the app database.
 */
class ChatMessageDao_Impl(private val __db: RoomDatabase) : ChatMessageDao
