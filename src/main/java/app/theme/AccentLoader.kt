package app.theme

import android.content.Context

/**
 * Restores the accent chosen in the appearance settings, which store it by enum name under
 * "accent" in the "appearance" preferences. A missing or unknown name leaves the current accent.
 */
fun AccentLoader(context: Context) {
    val name = context.getSharedPreferences("appearance", Context.MODE_PRIVATE).getString("accent", null)
    ColorSchemeHolder.currentScheme.value = AccentScheme.entries.firstOrNull { it.name == name } ?: return
}
