/*
 * Provides the concrete Room database: it builds DAO implementations bound to this instance,
 * registers the observed table names with the invalidation tracker, and wires a SchemaCallback
 * into the open helper. SchemaCallback drives the lifecycle by calling dispatchCreate after the
 * tables are made and dispatchOpen when a connection is ready. dispatchOpen stores the connection
 * in mDatabase and starts the tracker, so DAO queries and observers depend on it having run first.
 * clearAllTables empties the tables named in SchemaCallback.TABLES, then compacts the file.
 */
package com.talvitor.work.data.local.database

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenHelper
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import app.shift.dao.ChatMessageDao
import app.shift.dao.ChatMessageDao_Impl
import app.shift.dao.MessengerMessageDao
import app.shift.dao.MessengerMessageDao_Impl
import app.shift.dao.MessengerThreadDao
import app.shift.dao.ActionQueueDao
import app.shift.dao.PendingActionDao
import app.shift.dao.PhotoDao
import app.shift.dao.PhotoDao_Impl
import app.shift.dao.ShiftDao
import app.shift.dao.ShiftDao_Impl
import app.shift.dao.TaskDao
import app.shift.dao.ToolDao
import app.shift.dao.UserCacheDao

@Suppress(
    names = ["UNCHECKED_CAST", "DEPRECATION"],
)
class AppDatabase_Impl : AppDatabase() {
    /**
     * Each DAO is built on first access and reused for the life of this database; Kotlin's default
     * synchronized lazy gives concurrent first callers the same instance.
     */
    private val _shiftDao: Lazy<ShiftDao_Impl> = lazy {
        ShiftDao_Impl(this@AppDatabase_Impl)
    }

    private val _photoDao: Lazy<PhotoDao_Impl> = lazy {
        PhotoDao_Impl(this@AppDatabase_Impl)
    }

    private val _chatMessageDao: Lazy<ChatMessageDao_Impl> = lazy {
        ChatMessageDao_Impl(this@AppDatabase_Impl)
    }

    private val _messengerThreadDao: Lazy<ActionQueueDao> = lazy {
        ActionQueueDao(this@AppDatabase_Impl)
    }

    private val _messengerMessageDao: Lazy<MessengerMessageDao_Impl> = lazy {
        MessengerMessageDao_Impl(this@AppDatabase_Impl)
    }

    private val _pendingActionDao: Lazy<PendingActionDao> = lazy {
        PendingActionDao(this@AppDatabase_Impl)
    }

    /**
     * A write to any listed table notifies observers of that table; the two empty maps declare no
     * shadow tables and no views.
     */
    override fun createInvalidationTracker(): InvalidationTracker =
        InvalidationTracker(
            this,
            HashMap(0),
            HashMap(0),
            "shifts",
            "shift_id_mappings",
            "photos",
            "chat_messages",
            "user_cache",
            "tools",
            "tasks",
            "messenger_threads",
            "messenger_messages",
            "pending_actions"
        )

    override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
        val _openCallback: SchemaCallback = SchemaCallback(this)
        // RoomOpenHelper compares the schema identity hash (and the legacy hash as a fallback)
        // with the one stored in the file; a mismatch requires a migration or a destructive
        // fallback.
        val _openDelegate: RoomOpenHelper = RoomOpenHelper(config, _openCallback, "079b29e395391a147e2ac609b8b4a429",
            "a7d582e431c9720fabe25d31d0a2726b")
        // The two false flags are useNoBackupDirectory and allowDataLossOnRecovery, so the file
        // sits in the default database directory and is not silently rebuilt after corruption.
        return config.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration(config.context, config.name, _openDelegate, false, false))
    }

    /**
     * No auto-migrations are declared, so schema changes rely on migrations given in the builder
     * configuration.
     */
    override fun getAutoMigrations(autoMigrationSpecs: Map<Class<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> = ArrayList()

    override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> = HashSet()

    /**
     * Each DAO maps to an empty list, meaning none needs a type converter supplied through the
     * builder.
     */
    override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> {
        val _map: MutableMap<Class<*>, List<Class<*>>> = HashMap()
        _map.put(ShiftDao::class.java, emptyList())
        _map.put(PhotoDao::class.java, emptyList())
        _map.put(ChatMessageDao::class.java, emptyList())
        _map.put(UserCacheDao::class.java, emptyList())
        _map.put(ToolDao::class.java, emptyList())
        _map.put(TaskDao::class.java, emptyList())
        _map.put(MessengerThreadDao::class.java, emptyList())
        _map.put(MessengerMessageDao::class.java, emptyList())
        _map.put(PendingActionDao::class.java, emptyList())
        return _map
    }

    override fun shiftDao(): ShiftDao = _shiftDao.value

    override fun photoDao(): PhotoDao = _photoDao.value

    override fun chatMessageDao(): ChatMessageDao = _chatMessageDao.value

    override fun messengerThreadDao(): MessengerThreadDao = _messengerThreadDao.value

    override fun messengerMessageDao(): MessengerMessageDao = _messengerMessageDao.value

    override fun pendingActionDao(): PendingActionDao = _pendingActionDao.value

    // The tasks and tools tables have no entity and no query yet: their DAOs have no members.
    override fun taskDao(): app.shift.dao.TaskDao = object : app.shift.dao.TaskDao {}

    override fun toolDao(): app.shift.dao.ToolDao = object : app.shift.dao.ToolDao {}

    /**
     * Empties every table that has an entity, in one transaction, then checkpoints the WAL and
     * vacuums the file when no transaction is left open.
     */
    override fun clearAllTables() {
        // Room's check throws if this is called on the main thread, because the deletes and VACUUM
        // block.
        super.assertNotMainThread()
        val _db = super.openHelper.writableDatabase
        try {
            super.beginTransaction()
            // All deletes share one transaction: if any DELETE throws, setTransactionSuccessful is
            // skipped and endTransaction rolls every table back.
            for (table in SchemaCallback.TABLES) {
                _db.execSQL("DELETE FROM `$table`")
            }
            super.setTransactionSuccessful()
        } finally {
            super.endTransaction()
            _db.query("PRAGMA wal_checkpoint(FULL)").close()
            // VACUUM cannot run inside a transaction, so it is skipped when the caller still holds
            // an outer one.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM")
            }
        }
    }

    // Called by SchemaCallback.onCreate once the tables exist.
    internal fun dispatchCreate(db: SupportSQLiteDatabase) {
        // Callbacks registered on the builder see the new schema; a null list means none were
        // registered.
        mCallbacks?.forEach { it.onCreate(db) }
    }

    // Called by SchemaCallback.onOpen: the database becomes usable and the invalidation tracker
    // starts, so observed queries re-run after writes.
    internal fun dispatchOpen(db: SupportSQLiteDatabase) {
        // The connection is stored before the tracker and callbacks start so they can use it.
        mDatabase = db
        internalInitInvalidationTracker(db)
        mCallbacks?.forEach { it.onOpen(db) }
    }
}
