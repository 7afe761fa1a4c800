package app.shift.dao

/**
 * Room DAO for the user_cache table. No caller in the app uses a member of it yet.
 */
interface UserCacheDao
