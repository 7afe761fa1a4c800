package chatdb

/** The chat DAO's Room implementation. */
typealias ChatDaoImpl = app.shift.dao.ChatDao

/** The chat DAO's message query (variant 0: the rows of one ticket). */
typealias ChatMessagesQuery = app.shift.dao.ChatMessageQueryTask
