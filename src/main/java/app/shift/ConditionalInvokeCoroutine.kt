package app.shift

/**
 * Runs [invoke], then calls [onTrue] with its result when [condition]
 * (evaluated right after [invoke] returns) is true. Always returns true.
 */
suspend fun <T> invokeIf(
    invoke: suspend () -> T,
    condition: () -> Boolean,
    onTrue: suspend (T) -> Unit,
): Boolean {
    val r = invoke()
    // condition is read after invoke, so it sees invoke's effects.
    if (condition()) onTrue(r)
    return true
}
