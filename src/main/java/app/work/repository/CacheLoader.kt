package app.work.repository

import java.util.concurrent.ConcurrentHashMap

/** Loads a value once per key and keeps it for later calls (L7AResumeState is the frame of its fetch). */
class CacheLoader(private val load: suspend (String) -> Any?) {
    private val cache = ConcurrentHashMap<String, Any>()

    /** The value of [key] within [scope] at [version], loaded on the first call. */
    @JvmName("\$fetch")
    suspend fun fetch(key: String?, scope: String?, version: String?): Result<Any?> = runCatching {
        val cacheKey = listOfNotNull(scope, key, version).joinToString("/")
        cache[cacheKey] ?: load(cacheKey)?.also { cache[cacheKey] = it }
    }
}
