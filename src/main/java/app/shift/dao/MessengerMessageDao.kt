package app.shift.dao

/**
 * Room DAO for the messenger_messages table: the queries of [MessageItem].
 */
interface MessengerMessageDao : MessageItem
