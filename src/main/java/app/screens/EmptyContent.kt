package app.screens

// The constructor takes the lambda arity; this no-op does not use it.
class EmptyContent(arity: Int) : () -> Unit {
    override fun invoke() {
    }
    companion object {
        /**
         * Shared no-op instance; invoking it has no effect.
         */
        val INSTANCE = EmptyContent(0)
    }
}
