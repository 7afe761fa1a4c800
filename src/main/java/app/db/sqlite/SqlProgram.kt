package app.db.sqlite

import java.io.Closeable

/**
 * Parameter binding shared by SqlStatement and used by SqlQuery.bindTo. bindDouble takes the value
 * before the index, unlike every other bind method here.
 */
interface SqlProgram : Closeable {
    /**
     * Bind a NULL value to this statement.
     *
     * @param index The index of the parameter to bind null to
     */
    fun bindNull(index: Int)

    /**
     * Bind a long value to this statement.
     *
     * @param index The index of the parameter to bind
     * @param value The value to bind
     */
    fun bindLong(index: Int, value: Long)

    /**
     * Bind a double value to this statement.
     *
     * @param index The index of the parameter to bind
     * @param value The value to bind
     */
    fun bindDouble(value: Double, index: Int)

    /**
     * Bind a String value to this statement.
     *
     * @param index The index of the parameter to bind
     * @param value The value to bind, must not be null
     */
    fun bindString(index: Int, value: String)

    /**
     * Bind a byte array value to this statement.
     *
     * @param index The index of the parameter to bind
     * @param value The value to bind, must not be null
     */
    fun bindBlob(index: Int, value: ByteArray)
}
