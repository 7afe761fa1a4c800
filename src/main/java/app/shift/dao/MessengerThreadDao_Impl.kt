package app.shift.dao

import androidx.room.RoomDatabase

/**
 * Implementation of MessengerThreadDao on the app database.
 */
class MessengerThreadDao_Impl(private val __db: RoomDatabase) : MessengerThreadDao
