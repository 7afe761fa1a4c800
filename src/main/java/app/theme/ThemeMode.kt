package app.theme

/**
 * Light, dark or the system's choice. [key] is the value stored under "theme_mode" in the
 * preferences.
 */
enum class ThemeMode(val key: String) {
    SYSTEM("system"),
    LIGHT("light"),
    DARK("dark"),
}
