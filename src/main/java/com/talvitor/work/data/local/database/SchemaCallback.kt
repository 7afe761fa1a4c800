package com.talvitor.work.data.local.database

import androidx.room.RoomOpenHelper
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * The open delegate of AppDatabase_Impl: creates the entity tables of schema version 13 and hands
 * create and open back to the database.
 */
class SchemaCallback(private val database: AppDatabase_Impl) : RoomOpenHelper.Delegate(VERSION) {
    override fun createAllTables(db: SupportSQLiteDatabase) {
        createTables(db)
    }

    override fun dropAllTables(db: SupportSQLiteDatabase) {
        for (table in TABLES) {
            db.execSQL("DROP TABLE IF EXISTS `$table`")
        }
    }

    override fun onCreate(db: SupportSQLiteDatabase) {
        database.dispatchCreate(db)
    }

    override fun onOpen(db: SupportSQLiteDatabase) {
        database.dispatchOpen(db)
    }

    override fun onPreMigrate(db: SupportSQLiteDatabase) {
        dropFtsSyncTriggers(db)
    }

    override fun onValidateSchema(db: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult =
        RoomOpenHelper.ValidationResult(true, null)

    companion object {
        const val VERSION = 13

        /** The tables that have an entity, in creation order. */
        val TABLES = listOf(
            "shifts", "shift_id_mappings", "photos", "chat_messages",
            "messenger_threads", "messenger_messages", "pending_actions",
        )

        private val CREATE_STATEMENTS = listOf(
            "CREATE TABLE IF NOT EXISTS `shifts` (`id` TEXT NOT NULL, `userId` TEXT NOT NULL, `startAt` TEXT NOT NULL, `finishAt` TEXT, `pauseStart` TEXT, `status` TEXT NOT NULL, `durationHours` REAL, `siteObjectId` TEXT, `syncStatus` TEXT NOT NULL, `lastSyncAt` INTEGER NOT NULL, `startTimeMillis` INTEGER NOT NULL, `elapsedSeconds` INTEGER NOT NULL, `pauseSeconds` INTEGER NOT NULL, `idleSeconds` INTEGER NOT NULL, `totalPauseSeconds` INTEGER NOT NULL, `totalIdleSeconds` INTEGER NOT NULL, `isPaused` INTEGER NOT NULL, `isIdle` INTEGER NOT NULL, `idleReason` TEXT, `pauseReason` TEXT, `pauseStartTime` INTEGER, `idleStartTime` INTEGER, PRIMARY KEY(`id`))",
            "CREATE TABLE IF NOT EXISTS `shift_id_mappings` (`ownerUserId` TEXT NOT NULL, `localId` TEXT NOT NULL, `serverId` TEXT NOT NULL, PRIMARY KEY(`ownerUserId`, `localId`))",
            "CREATE TABLE IF NOT EXISTS `photos` (`id` TEXT NOT NULL, `shiftId` TEXT NOT NULL, `hourLabel` TEXT NOT NULL, `localPath` TEXT, `remoteUrl` TEXT, `status` TEXT NOT NULL, `createdAt` INTEGER NOT NULL, `slotIndex` INTEGER NOT NULL, `latitude` REAL, `longitude` REAL, `comment` TEXT, `rejectionReason` TEXT, `uploadProgress` INTEGER NOT NULL, `category` TEXT NOT NULL, `aiComment` TEXT, `retryCount` INTEGER NOT NULL, `lastRetryAt` INTEGER, `windowId` TEXT, `stage` TEXT, `isFinal` INTEGER NOT NULL, `ownerUserId` TEXT NOT NULL, PRIMARY KEY(`id`))",
            "CREATE TABLE IF NOT EXISTS `chat_messages` (`id` TEXT NOT NULL, `ticketId` TEXT NOT NULL, `senderRole` TEXT NOT NULL, `senderUserId` TEXT, `text` TEXT NOT NULL, `voiceUrl` TEXT, `voiceDuration` REAL, `messageType` TEXT NOT NULL, `isInternal` INTEGER NOT NULL, `createdAt` TEXT NOT NULL, `syncStatus` TEXT NOT NULL, `cachedAt` INTEGER NOT NULL, `ownerUserId` TEXT, PRIMARY KEY(`id`))",
            "CREATE TABLE IF NOT EXISTS `messenger_threads` (`id` TEXT NOT NULL, `type` TEXT NOT NULL, `name` TEXT, `avatarUrl` TEXT, `createdAt` TEXT NOT NULL, `updatedAt` TEXT NOT NULL, `unreadCount` INTEGER NOT NULL, `lastMessageId` TEXT, `lastMessageText` TEXT, `lastMessageType` TEXT, `lastMessageSenderName` TEXT, `lastMessageCreatedAt` TEXT, `participantsJson` TEXT, `cachedAt` INTEGER NOT NULL, `isForum` INTEGER NOT NULL, `siteObjectId` TEXT, `createdBy` TEXT, `isMine` INTEGER NOT NULL, `isPinned` INTEGER NOT NULL, `isArchived` INTEGER NOT NULL, `unreadMentions` INTEGER NOT NULL, `pinnedMessageId` TEXT, `pinnedMessageText` TEXT, `pinnedMessageSender` TEXT, PRIMARY KEY(`id`))",
            "CREATE INDEX IF NOT EXISTS `index_messenger_threads_updatedAt` ON `messenger_threads` (`updatedAt`)",
            "CREATE INDEX IF NOT EXISTS `index_messenger_threads_lastMessageCreatedAt` ON `messenger_threads` (`lastMessageCreatedAt`)",
            "CREATE TABLE IF NOT EXISTS `messenger_messages` (`id` TEXT NOT NULL, `threadId` TEXT NOT NULL, `senderId` TEXT NOT NULL, `senderName` TEXT NOT NULL, `senderRole` TEXT NOT NULL, `messageType` TEXT NOT NULL, `text` TEXT, `photoUrl` TEXT, `voiceUrl` TEXT, `voiceDurationSeconds` REAL, `fileUrl` TEXT, `fileName` TEXT, `fileSize` INTEGER, `replyToId` TEXT, `replyToSenderName` TEXT, `replyToText` TEXT, `replyToMessageType` TEXT, `isRead` INTEGER NOT NULL, `forwardedFrom` TEXT, `createdAt` TEXT NOT NULL, `reactionsJson` TEXT, `voiceWaveformJson` TEXT, `transcript` TEXT, `editedAt` TEXT, `topicId` TEXT, `mediaGroupId` TEXT, `syncStatus` TEXT NOT NULL, `localId` TEXT, `cachedAt` INTEGER NOT NULL, PRIMARY KEY(`id`))",
            "CREATE TABLE IF NOT EXISTS `pending_actions` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `actionType` TEXT NOT NULL, `payloadJson` TEXT NOT NULL, `createdAt` INTEGER NOT NULL, `ownerUserId` TEXT NOT NULL, `retries` INTEGER NOT NULL, `lastError` TEXT, `lastAttemptAt` INTEGER, `status` TEXT NOT NULL)",
            "CREATE INDEX IF NOT EXISTS `index_pending_actions_status_createdAt` ON `pending_actions` (`status`, `createdAt`)",
        )

        /** Creates every entity table and index that does not exist yet. */
        fun createTables(db: SupportSQLiteDatabase) {
            for (sql in CREATE_STATEMENTS) {
                db.execSQL(sql)
            }
        }
    }
}
