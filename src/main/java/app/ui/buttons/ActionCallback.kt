/*
 * Zero-argument callback that, depending on kind, reads or writes a MutableState shared with the
 * caller and forwards a value to onSelect. Because it implements Function0<Unit>, an instance can
 * be passed wherever a () -> Unit handler is expected, and any state written here is seen by the
 * caller. The secondary constructor and the companion invoke only change argument order, supply a
 * default kind or wrap a Set-typed lambda.
 */
package app.ui.buttons

import androidx.compose.runtime.MutableState

// kind выбирает, какое действие выполняет обработчик
class ActionCallback(
    private val onSelect: (Any?) -> Unit,
    private val state: MutableState<Any?>,
    private val kind: Int,
) : Function0<Unit> {

    /**
     * Defaults to kind 18, which forwards the state value only when it is not null.
     */
    constructor(state: MutableState<Any?>, onSelect: (Any?) -> Unit) : this(onSelect, state, 18)

    /**
     * Lets callers write ActionCallback(setLambda, setState, kind) like a constructor call; the
     * Set lambda is wrapped, so its cast happens only when the callback fires.
     */
    companion object {
        /** A callback over a set-valued selection (kinds 1 and 2 read the state as a Set). */
        @Suppress("UNCHECKED_CAST")
        operator fun invoke(onSelect: (Set<*>) -> Unit, state: MutableState<Set<*>>, kind: Int): ActionCallback =
            ActionCallback({ onSelect(it as Set<*>) }, state as MutableState<Any?>, kind)
    }

    /**
     * Kinds 0–6, 16, 17 and any unlisted kind cast the state to String, so they fail at the cast
     * if it holds anything else, including null.
     */
    override fun invoke() {
        val action = this.onSelect
        when (kind) {
            0 -> run {
                action(state.value as String)
                Unit
            }
            1 -> run {
                action(state.value as Set<*>)
                Unit
            }
            2 -> run {
                action(state.value as Set<*>)
                Unit
            }
            3 -> run {
                action(state.value as String)
                Unit
            }
            4 -> run {
                action(state.value as String)
                Unit
            }
            5 -> run {
                action(state.value as String)
                Unit
            }
            6 -> run {
                action(state.value as String)
                Unit
            }
            // Kinds 7–11 store a fixed string first and then report it, so the handler already
            // sees the updated state.
            7 -> run {
                state.value = "all"
                action("all")
            }
            8 -> run {
                state.value = "active"
                action("active")
            }
            9 -> run {
                state.value = "coordinator"
                action("coordinator")
            }
            10 -> run {
                state.value = "foreman"
                action("foreman")
            }
            11 -> run {
                state.value = "installer"
                action("installer")
            }
            // Blank input such as "  " is replaced by "На переделку"; any other text is passed
            // untrimmed.
            12 -> run {
                val str = state.value as String
                if (str.isBlank())
                    action("На переделку")
                else
                    action(str)
            }
            13 -> run {
                val str = state.value as String
                action(if (str.isBlank()) null else str)
            }
            // Unlike kinds 20–22, the handler runs before the state is reset to false.
            14 -> run {
                action(null)
                state.value = false
            }
            // "  ok " becomes "ok", and whitespace-only input becomes null.
            15 -> run {
                val trimmed = (state.value as String).trim()
                action(if (trimmed.isBlank()) null else trimmed)
            }
            16 -> run {
                action(state.value as String)
                Unit
            }
            17 -> run {
                action(state.value as String)
                Unit
            }
            18 -> {
                val str = state.value as String?
                if (str != null) {
                    action(str)
                }
            }
            19 -> {
                action((state.value as String).trim())
            }
            20 -> {
                state.value = false
                action(null)
            }
            21 -> {
                state.value = false
                action("break:lunch")
            }
            22 -> {
                state.value = false
                action("break:smoke")
            }
            else -> action(state.value as String)
        }
    }
}
