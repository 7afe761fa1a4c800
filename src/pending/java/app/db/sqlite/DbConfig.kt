package app.db.sqlite

import android.content.Context
import app.auth.AuthService

/**
 * Settings passed to OpenHelper.Factory.create; name may be null.
 */
class DbConfig(
    val context: Context,
    val name: String?,
    val callback: AuthService,
    val useNoBackup: Boolean,
    val allowDataLoss: Boolean,
)
