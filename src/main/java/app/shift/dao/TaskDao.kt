package app.shift.dao

/**
 * Room DAO for the tasks table. No caller in the app uses a member of it yet.
 */
interface TaskDao
