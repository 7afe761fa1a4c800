/*
 * Holds the settings an open helper needs to create and open one database.
 */
package app.db.sqlite

import android.content.Context
import androidx.sqlite.db.SupportSQLiteOpenHelper

class DbConfig(
    val context: Context,
    val name: String?,
    val callback: SupportSQLiteOpenHelper.Callback,
    val useNoBackup: Boolean,
    val allowDataLoss: Boolean,
)
