package app.db.sqlite

/**
 * A statement from SqlDatabase.compileStatement, executed once its parameters are bound.
 */
interface SqlStatement : SqlProgram {
    /**
     * Execute this SQL statement as an INSERT.
     */
    fun executeInsert(): Long

    /**
     * Execute this SQL statement and return the number of rows affected.
     *
     * @return the number of rows affected by this SQL statement execution.
     */
    fun executeUpdateDelete(): Int
}
