/*
 * Binds a string and a callback into an action with no arguments, so it can be passed as an
 * onClick.
 */
package coordinator

class StringCallbackAction (
    private val kind: Int,
    private val value: String,
    private val callback: (value: String) -> Unit
) : () -> Unit {
    override operator fun invoke() {
        // Every branch, and the fallback for any other kind, calls callback with the stored value.
        if (kind == 0) {
            callback(value)
        } else if (kind == 1) {
            callback(value)
        } else if (kind == 3) {
            callback(value)
        } else if (kind == 4) {
            callback(value)
        } else if (kind == 5) {
            callback(value)
        } else if (kind == 6) {
            callback(value)
        } else {
            callback(value)
        }
    }
}
