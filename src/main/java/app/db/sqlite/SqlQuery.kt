package app.db.sqlite

/**
 * Pairs SQL text with the arguments it binds into a SqlProgram before running.
 */
interface SqlQuery {
    /**
     * Returns the SQL query string to be run.
     *
     * @return SQL query
     */
    val sql: String

    /**
     * Let the implementor bind query terms using the passed in [statement] object.
     *
     * @param statement Our abstraction of [SqlProgram.bindLong], [SqlProgram.bindString] etc.
     */
    fun bindTo(statement: SqlProgram)
}
