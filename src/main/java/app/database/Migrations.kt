package app.database

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.talvitor.work.data.local.database.SchemaCallback

/**
 * The six migrations of "talvitor_work_db", from version 7 up to version 13 (SchemaCallback.VERSION).
 * Versions 1 to 6 are not migrated: the builder recreates those databases. Each step creates the
 * entity tables and indices that are still missing.
 */
object Migrations {
    val migration1: Migration = createMissingTables(7)
    val migration2: Migration = createMissingTables(8)
    val migration3: Migration = createMissingTables(9)
    val migration4: Migration = createMissingTables(10)
    val migration5: Migration = createMissingTables(11)
    val migration6: Migration = createMissingTables(12)

    private fun createMissingTables(startVersion: Int): Migration = object : Migration(startVersion, startVersion + 1) {
        override fun migrate(db: SupportSQLiteDatabase) {
            SchemaCallback.createTables(db)
        }
    }
}
