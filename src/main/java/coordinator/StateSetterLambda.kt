/*
 * Writes a value into a single MutableState, and kind decides how the argument is cast and, for
 * three kinds, that UI is drawn instead. Most kinds cast p1 to String, String? or Boolean and
 * assign it as it is. Kind 23 keeps only the digits. Kinds 6 and 28 and the else branch are given
 * a lazy-list or navigation-suite scope and add one selectable entry per option; each entry
 * compares target with its option to show whether it is selected and writes that option back on
 * click. An argument of the wrong type for the kind fails at the cast.
 */
package coordinator

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.adaptive.navigationsuite.NavigationSuiteScope
import androidx.compose.runtime.MutableState
import app.curator.ui.filterOptions
import app.screens2.EngineerTab
import app.screens2.ProductionChiefTab

class StateSetterLambda(
    @JvmField val target: MutableState<Any?>,
    @JvmField val kind: Int,
) : (Any?) -> Unit {
    /** Over a state held read-only by the caller (it is the same MutableState underneath). */
    @Suppress("UNCHECKED_CAST")
    constructor(target: androidx.compose.runtime.State<*>, kind: Int) : this(target as MutableState<Any?>, kind)

    override fun invoke(p1: Any?) {
        // Kinds that cast to a non-null String or Boolean reject a null p1, while the String?
        // kinds can store null to clear the state.
        when (kind) {
            0 -> {
                val input = p1 as String
                val arg = input
                target.value = arg
            }
            1 -> {
                val input = p1 as String
                val arg = input
                target.value = arg
            }
            2 -> {
                val arg = p1 as String?
                target.value = arg
            }
            3 -> {
                val arg = p1 as String?
                target.value = arg
            }
            4 -> {
                val arg = p1 as String?
                target.value = arg
            }
            5 -> {
                val input = p1 as String
                val arg = input
                target.value = arg
            }
            6 -> {
                val scope = p1 as LazyListScope
                // Adds one chip per entry of filterOptions. Selection is decided by equality with
                // target's current value, so at most one chip shows as selected unless the options
                // repeat.
                scope.items(filterOptions) { option ->
                    FilterChip(
                        selected = target.value == option,
                        onClick = { target.value = option },
                        label = { Text(option) },
                    )
                }
            }
            14 -> {
                val arg = p1 as String?
                target.value = arg
            }
            15 -> {
                val arg = p1 as String?
                target.value = arg
            }
            21 -> {
                val arg = p1 as Boolean
                target.value = arg
            }
            23 -> {
                val input = p1 as String
                val arg = input
                // Removes every non-digit character instead of rejecting the input, for example "1
                // 2-3a" becomes "123" and "abc" becomes an empty string.
                target.value = arg.filter { it.isDigit() }
            }
            24 -> {
                val arg = p1 as Boolean
                target.value = arg
            }
            25 -> {
                val arg = p1 as Boolean
                target.value = arg
            }
            28 -> {
                val scope = p1 as NavigationSuiteScope
                // Target must hold an EngineerTab or null, or the cast in selected throws. Entries
                // appear in enum declaration order.
                EngineerTab.entries.forEach { tab ->
                    scope.item(
                        selected = (target.value as EngineerTab?) == tab,
                        onClick = { target.value = tab },
                        icon = { Icon(tab.icon, contentDescription = null) },
                        label = { Text(tab.title) },
                    )
                }
            }
            // These kinds behave exactly like kinds 0, 1 and 5 and replace the state with the
            // non-null string.
            7, 8, 9, 10, 11, 12, 13, 16, 17, 18, 19, 20, 22, 26, 27 -> {
                val input = p1 as String
                val arg = input
                target.value = arg
            }
            else -> {
                // Every kind not listed above lands here, so an unknown kind must pass a
                // NavigationSuiteScope, and target holds an ProductionChiefTab or null.
                val scope = p1 as NavigationSuiteScope
                ProductionChiefTab.entries.forEach { tab ->
                    scope.item(
                        selected = (target.value as ProductionChiefTab?) == tab,
                        onClick = { target.value = tab },
                        icon = { Icon(tab.icon, contentDescription = null) },
                        label = { Text(tab.title) },
                    )
                }
            }
        }
    }
}
