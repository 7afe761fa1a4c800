/*
 * Exposes three no-op callbacks, each an empty lambda from one private factory.
 */
package app.wallet.ui

/** Заглушка «нет действия». */
private fun NoopAction(@Suppress("UNUSED_PARAMETER") index: Int): () -> Unit = {}

val NOOP_FIRST: () -> Unit = NoopAction(0)

val NOOP_SECOND: () -> Unit = NoopAction(1)

val NOOP_THIRD: () -> Unit = NoopAction(2)
