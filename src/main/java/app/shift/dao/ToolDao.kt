package app.shift.dao

/**
 * Room DAO for the tools table. No caller in the app uses a member of it yet.
 */
interface ToolDao
