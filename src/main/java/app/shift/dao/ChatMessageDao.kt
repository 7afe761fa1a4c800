package app.shift.dao

/**
 * Room DAO for the chat_messages table. No caller in the app uses a member of it yet.
 */
interface ChatMessageDao
