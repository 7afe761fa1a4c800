package app.tasks.ui

/**
 * Runs [action] when [condition] is false (variants 0 to 5) or when it is true (any other variant).
 */
class ConditionalInvoke(
    private val condition: Boolean,
    private val action: () -> Unit,
    private val state: Int,
) : () -> Unit {
    /**
     * Variants 0 to 5 share one negated check. Only a state outside that range runs the action
     * when the condition is true.
     */
    override fun invoke() {
        when (state) {
            0 -> if (!condition) {
                action()
            }

            1 -> if (!condition) {
                action()
            }

            2 -> if (!condition) {
                action()
            }

            3 -> if (!condition) {
                action()
            }

            4 -> if (!condition) {
                action()
            }

            5 -> if (!condition) {
                action()
            }

            else -> if (condition) {
                action()
            }
        }
    }
}
