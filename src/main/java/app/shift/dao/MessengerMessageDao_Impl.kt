package app.shift.dao

import androidx.room.RoomDatabase

/**
 * Implementation of MessengerMessageDao on the app database.
 */
class MessengerMessageDao_Impl(private val __db: RoomDatabase) : MessengerMessageDao
