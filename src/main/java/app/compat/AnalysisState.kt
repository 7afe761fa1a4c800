package app.compat

/** The SDK levels whose extensions [SdkCompat] found present on this device. */
object AnalysisState {
    private val allowed = mutableSetOf<Int>()

    fun allow(sdk: Int) {
        synchronized(allowed) { allowed.add(sdk) }
    }

    fun isAllowed(sdk: Int): Boolean = synchronized(allowed) { sdk in allowed }
}
