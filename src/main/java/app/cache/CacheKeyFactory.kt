package app.cache

import app.tags.ImageRequest

/**
 * Creates cache keys for caching images based on data and a request.
 */
interface CacheKeyFactory<T : Any> {
    /**
     * Create a cache key for this image request.
     */
    fun createCacheKey(data: T, request: ImageRequest): String?
}
