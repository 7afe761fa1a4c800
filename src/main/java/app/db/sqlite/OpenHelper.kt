package app.db.sqlite

import java.io.Closeable

/**
 * An open helper that gives access to a [SqlDatabase].
 *
 * A [Factory] should be used to create instances of this interface.
 */
interface OpenHelper : Closeable {

    /**
     * Switches write-ahead logging for the database this helper opens; an opened SqlDatabase
     * reports its own setting via isWriteAheadLoggingEnabled.
     */
    fun setWriteAheadLoggingEnabled(enabled: Boolean)

    /**
     * Returns a writable instance of [SqlDatabase].
     */
    val writableDatabase: SqlDatabase

    /**
     * Creates [OpenHelper] instances.
     */
    fun interface Factory {
        /**
         * Creates an instance of [OpenHelper].
         *
         * @param configuration The configuration to use while creating the open helper.
         * @return An open helper that can be used to open a database.
         */
        fun create(configuration: DbConfig): OpenHelper
    }
}
