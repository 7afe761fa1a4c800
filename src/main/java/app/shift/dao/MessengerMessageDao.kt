package app.shift.dao

/**
 * Room DAO for the messenger_messages table. No caller in the app uses a member of it yet.
 */
interface MessengerMessageDao
