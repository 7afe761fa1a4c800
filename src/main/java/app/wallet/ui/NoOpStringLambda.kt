package app.wallet.ui

import kotlin.jvm.internal.Lambda

/**
 * String callbacks that do nothing; [mode] tells the shared instances apart.
 */
class NoOpStringLambda(arity: Int, @JvmField val mode: Int) :
    Lambda<Unit>(arity), Function1<String, Unit> {
    override fun invoke(it: String) {}

    /**
     * These shared instances differ only in mode, and each ignores the String it gets.
     */
    companion object {
        @JvmField
        val first = NoOpStringLambda(1, 0)

        @JvmField
        val second = NoOpStringLambda(1, 1)

        @JvmField
        val third = NoOpStringLambda(1, 2)
    }
}
