/*
 * Zero-argument callback whose kind picks one side effect on the given Context: recreating the
 * Activity, opening this app's notification settings, or dialling a phone number.
 */
package app.navigation2

import android.app.Activity
import android.content.Context
import android.content.Intent
import ui.main.dialPhone

class ActionHandler(private val context: Context, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        when (kind) {
            // Kinds 0 and 1 do nothing when the context is not an Activity.
            0 -> (context as? Activity)?.recreate()
            1 -> (context as? Activity)?.recreate()
            2 -> {
                val intent = Intent("android.settings.APP_NOTIFICATION_SETTINGS")
                context.startActivity(intent.putExtra("android.provider.extra.APP_PACKAGE", context.packageName))
            }
            // This is the only branch that returns a result other than Unit, namely the value of
            // this call.
            3 -> return Z7.a_2.k(context)
            else -> dialPhone(context, "+70000000000")
        }
        return Unit
    }
}
