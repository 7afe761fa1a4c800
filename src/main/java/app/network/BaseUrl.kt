package app.network

/**
 * The server's base URL. By default the URL the app names (see DebugSettingsUpdater); a run or a
 * test points the app elsewhere with the Java system property `talvitor.baseUrl` or the
 * environment variable `TALVITOR_BASE_URL`, read each time a Retrofit instance is built.
 */
object BaseUrl {
    const val DEFAULT: String = "https://api.workapp.example/"
    const val PROPERTY: String = "talvitor.baseUrl"
    const val ENV: String = "TALVITOR_BASE_URL"

    fun current(): String {
        val url = System.getProperty(PROPERTY)?.takeIf { it.isNotBlank() }
            ?: System.getenv(ENV)?.takeIf { it.isNotBlank() }
            ?: DEFAULT
        // Retrofit needs the trailing slash to resolve relative paths.
        return if (url.endsWith("/")) url else "$url/"
    }
}
