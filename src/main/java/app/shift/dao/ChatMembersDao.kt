package app.shift.dao

/**
 * The chat DAO that ChatDao implements; ChatDao holds only its statements, so it declares no queries.
 */
interface ChatMembersDao
