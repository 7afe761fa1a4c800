/*
 * Provides one function object that either fills a navigation suite with tab items or writes a
 * value into a shared MutableState, with the behaviour chosen by the kind fixed at construction.
 * Kinds 0 to 2 take a NavigationSuiteScope and add one item per entry of a tab enum. Each of those
 * items shows as selected when the state holds its entry, and clicking it stores that entry. Every
 * other kind stores the argument, sometimes altered, into the same state, which the caller reads
 * back.
 */
package app.screens2

import androidx.compose.material3.adaptive.navigationsuite.NavigationSuiteScope
import androidx.compose.runtime.MutableState
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import app.installer.home.guideTopics
import app.installer.home.guides
import app.instructions.InstructionStep
import com.talvitor.work.data.models.MessengerMessageDTO

/**
 * Each branch casts the argument and sometimes the stored value without checking, so a kind paired
 * with the wrong argument type fails at the cast.
 */
class StateUpdateLambda(
    private val state: MutableState<Any?>,
    private val kind: Int
) : Function1<Any?, Unit> {
    override operator fun invoke(value: Any?) {
        when (this.kind) {
            // Selection is computed by equality with the stored tab, so at most one item per pass
            // is selected; clicking writes the entry, and the next pass moves the highlight.
            0 -> {
                val navigationSuite = value as NavigationSuiteScope
                for (destination in SeniorWorkerTab.entries) {
                    navigationSuite.item(
                        selected = this.state.value == destination,
                        onClick = { this.state.value = destination },
                        icon = { Icon(destination.icon, contentDescription = destination.title) },
                        label = { Text(destination.title) }
                    )
                }
            }
            1 -> {
                val navigationSuite = value as NavigationSuiteScope
                // Same as kind 0, but for SupplierTab entries.
                for (destination in SupplierTab.entries) {
                    navigationSuite.item(
                        selected = this.state.value == destination,
                        onClick = { this.state.value = destination },
                        icon = { Icon(destination.icon, contentDescription = destination.title) },
                        label = { Text(destination.title) }
                    )
                }
            }
            2 -> {
                val navigationSuite = value as NavigationSuiteScope
                // Same as kind 0, but for WorkerTab entries.
                for (destination in WorkerTab.entries) {
                    navigationSuite.item(
                        selected = this.state.value == destination,
                        onClick = { this.state.value = destination },
                        icon = { Icon(destination.icon, contentDescription = destination.title) },
                        label = { Text(destination.title) }
                    )
                }
            }
            3 -> {
                this.state.value = value as String
            }
            // Only a true argument clears the flag; false leaves the state untouched, so this
            // branch can only reset, never set.
            4 -> {
                if (value as Boolean) {
                    this.state.value = false
                }
            }
            // The argument is ignored and the stored Boolean is flipped; the state must already
            // hold a Boolean, or the cast fails.
            5 -> {
                this.state.value = !(this.state.value as Boolean)
            }
            // The cast checks that the argument is a String before it is stored; the guides
            // reference does not affect the stored value.
            6 -> {
                value as String
                guides
                this.state.value = value
            }
            // Kinds 8 and 9 below behave the same way, storing the argument as a String.
            7 -> {
                value as String
                guideTopics
                this.state.value = value
            }
            8 -> {
                value as String
                guideTopics
                this.state.value = value
            }
            9 -> {
                value as String
                guideTopics
                this.state.value = value
            }
            10 -> {
                // Keep only letters and digits of the upper-cased input, at most 6 of them
                val uppercase = (value as String).replace("\n", "").replace("\r", "").uppercase()
                // For example, "ab-12\ncd9" becomes "AB-12CD9" after the line breaks are removed
                // and the text is upper-cased, then "AB12CD9" after filtering, and is stored as
                // "AB12CD".
                this.state.value = uppercase.filter { it.isLetterOrDigit() }.take(6)
            }
            // Kinds from 11 up, including any unlisted kind, store the argument after a cast: 11
            // expects an InstructionStep, 16 a MessengerMessageDTO and the rest a String.
            11 -> this.state.value = value as InstructionStep
            12 -> this.state.value = value as String
            13 -> this.state.value = value as String
            14 -> this.state.value = value as String
            15 -> this.state.value = value as String
            16 -> this.state.value = value as MessengerMessageDTO
            17 -> this.state.value = value as String
            18 -> this.state.value = value as String
            19 -> this.state.value = value as String
            else -> this.state.value = value as String
        }
    }
}
