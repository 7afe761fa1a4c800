/*
 * Switches the launcher icon by enabling one component per AppIcon entry and disabling the rest,
 * then publishing the enabled one in iconState. applyIcon records every variant's current enabled
 * setting, writes the new states, and calls restoreIcon to read back the result. On any exception
 * it rewrites the recorded states, re-reads iconState and rethrows.
 */
package app.theme

import W.e_2
import W.m0_2
import android.content.ComponentName
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build

object AppIconManager {

    val iconState = e_2.J(AppIcon.DEFAULT, m0_2.e)

    /**
     * Only the suffix varies; the package part comes from the context, so all variants share one
     * package.
     */
    fun componentName(context: Context, icon: AppIcon): ComponentName =
        ComponentName(context.packageName, "com.talvitor.work.${icon.suffix}")

    // Reads back which launcher alias is currently enabled; falls back to the default icon.
    fun restoreIcon(context: Context) {
        // Picks the first entry in declaration order whose setting is exactly ENABLED; a component
        // left in its default state does not count, so the result can be DEFAULT even if another
        // alias is enabled by default.
        iconState.value = AppIcon.entries.firstOrNull { icon ->
            val cn = componentName(context, icon)
            context.packageManager.getComponentEnabledSetting(cn) == PackageManager.COMPONENT_ENABLED_STATE_ENABLED
        } ?: AppIcon.DEFAULT
    }

    fun applyIcon(context: Context, icon: AppIcon) {
        val pm = context.packageManager
        val variants = AppIcon.entries

        // Remember the current states so they can be restored if switching fails.
        val previous = variants.associateWith { variant ->
            pm.getComponentEnabledSetting(componentName(context, variant))
        }

        try {
            // From API 33 all states go in one setComponentEnabledSettings call.
            if (Build.VERSION.SDK_INT >= 33) {
                val states = variants.map { variant ->
                    PackageManager.ComponentEnabledSetting(
                        componentName(context, variant),
                        if (variant == icon) {
                            PackageManager.COMPONENT_ENABLED_STATE_ENABLED
                        } else {
                            PackageManager.COMPONENT_ENABLED_STATE_DISABLED
                        },
                        PackageManager.DONT_KILL_APP
                    )
                }
                pm.setComponentEnabledSettings(states)
            } else {
                // The chosen icon is enabled before the others are disabled, so at least one
                // variant stays enabled after each single call.
                pm.setComponentEnabledSetting(
                    componentName(context, icon),
                    PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                    PackageManager.DONT_KILL_APP
                )

                variants
                    .filter { it != icon }
                    .forEach { variant ->
                        pm.setComponentEnabledSetting(
                            componentName(context, variant),
                            PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                            PackageManager.DONT_KILL_APP
                        )
                    }
            }
            restoreIcon(context)
        } catch (e: Exception) {
            // Each restore is wrapped on its own so one failing component does not stop the rest
            // from being put back.
            previous.forEach { (variant, state) ->
                runCatching {
                    pm.setComponentEnabledSetting(
                        componentName(context, variant),
                        state,
                        PackageManager.DONT_KILL_APP
                    )
                }
            }
            restoreIcon(context)
            // The caller still sees the original failure, while iconState already matches what the
            // package manager reports.
            throw e
        }
    }
}
