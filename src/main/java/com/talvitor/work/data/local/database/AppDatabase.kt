/*
 * Declares the Room database as an abstract RoomDatabase with one accessor per DAO. A concrete
 * subclass supplies each accessor's DAO together with the schema and open logic, and callers get
 * their DAOs from these methods.
 */
package com.talvitor.work.data.local.database

import androidx.room.RoomDatabase
import app.shift.dao.ChatMessageDao
import app.shift.dao.MessengerMessageDao
import app.shift.dao.MessengerThreadDao
import app.shift.dao.PendingActionDao
import app.shift.dao.PhotoDao
import app.shift.dao.ShiftDao
import app.shift.dao.TaskDao
import app.shift.dao.ToolDao

abstract class AppDatabase : RoomDatabase() {
    abstract fun chatMessageDao(): ChatMessageDao
    abstract fun messengerMessageDao(): MessengerMessageDao
    abstract fun messengerThreadDao(): MessengerThreadDao
    abstract fun pendingActionDao(): PendingActionDao
    abstract fun photoDao(): PhotoDao
    abstract fun shiftDao(): ShiftDao
    abstract fun taskDao(): TaskDao
    abstract fun toolDao(): ToolDao
}
