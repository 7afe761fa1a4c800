package app.error

/** The stored session is no longer the one a step started with; [code] says which step found it. */
class SessionConflictException(val code: Int) : IllegalStateException("Сессия изменилась")
