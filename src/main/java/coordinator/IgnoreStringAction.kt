package coordinator

/**
 * A (String) -> Unit for callers that need a handler but have nothing to do.
 */
class IgnoreStringAction : (String) -> Unit {
    // Intentionally ignores the value.
    override operator fun invoke(message: String) {
    }
}
