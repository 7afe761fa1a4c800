package app.shift.dao

/**
 * Room DAO for the messenger_threads table. No caller in the app uses a member of it yet.
 */
interface MessengerThreadDao
