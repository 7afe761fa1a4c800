package com.talvitor.work.data.local.database

import M2.SchemaCallback
import app.shift.dao.ChatMessageDao
import app.shift.dao.ChatMessageDao_Impl
import app.shift.dao.MessengerMessageDao
import app.shift.dao.MessengerMessageDao_Impl
import app.shift.dao.MessengerThreadDao
import app.shift.dao.MessengerThreadDao_Impl
import app.shift.dao.PendingActionDao
import app.shift.dao.PendingActionDao_Impl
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
     * Each DAO is built on first access and then reused. Kotlin's lazy is synchronized by default,
     * so concurrent callers share one instance per database.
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

    private val _messengerThreadDao: Lazy<MessengerThreadDao_Impl> = lazy {
        MessengerThreadDao_Impl(this@AppDatabase_Impl)
    }

    private val _messengerMessageDao: Lazy<MessengerMessageDao_Impl> = lazy {
        MessengerMessageDao_Impl(this@AppDatabase_Impl)
    }

    private val _pendingActionDao: Lazy<PendingActionDao_Impl> = lazy {
        PendingActionDao_Impl(this@AppDatabase_Impl)
    }

    /**
     * Passes ten table names in this fixed order, including tables that have no DAO accessor on
     * this class.
     */
    override fun d(): r2.n_2 =
        r2.n_2(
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

    override fun e(config: r2.g_2): v2.c_2 {
        val _openCallback: SchemaCallback = SchemaCallback(this)
        // Both strings are passed through unchanged.
        val _openDelegate: d7.y_2 = d7.y_2(config, _openCallback, "079b29e395391a147e2ac609b8b4a429",
            "a7d582e431c9720fabe25d31d0a2726b")
        return config.c.b(v2.b_2(config.a, config.b, _openDelegate, false, false))
    }

    /**
     * Ignores its argument and always returns a new empty list.
     */
    override fun f(autoMigrationSpecs: LinkedHashMap<*, *>): List<*> = ArrayList<Any>()

    override fun h(): Set<*> = HashSet<Any>()

    /**
     * Maps each of the nine DAO interfaces to an empty list, including three that have no accessor
     * here.
     */
    override fun i(): Map<Class<*>, List<Class<*>>> {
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
}
