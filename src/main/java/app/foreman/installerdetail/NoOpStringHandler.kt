package app.foreman.installerdetail

/**
 * Заглушка `(String) -> Unit`.
 */
object NoOpStringHandler : (String) -> Unit {
    /**
     * Ignores every value, for places that require a (String) -> Unit callback where nothing
     * should happen.
     */
    override fun invoke(value: String) {
        // no-op
    }
}
