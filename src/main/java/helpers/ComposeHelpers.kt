package helpers

object ComposeHelpers {
    /** A cast to an unhandled-key listener that no class implements: it always fails. */
    @JvmStatic
    fun failCast(value: Any?): Nothing =
        throw ClassCastException("${value?.javaClass?.name} is not an unhandled key event listener")
}
