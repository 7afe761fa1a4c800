package app.navigation2

import kotlin.jvm.internal.Lambda

/** Callback that does nothing; [instance] is shared. */
class NoOpLambda(arity: Int) : Lambda<Unit>(arity), () -> Unit {

    override fun invoke() {
        // intentionally empty
    }

    companion object {
        /**
         * Arity zero matches the no-argument invoke, and one instance serves every caller.
         */
        @JvmField
        val instance: NoOpLambda = NoOpLambda(0)
    }
}
