package app.screens2

import androidx.compose.material3.adaptive.navigationsuite.NavigationSuiteScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.composableLambdaInstance
import app.installer.home.guideTopics
import app.installer.home.guides
import app.instructions.InstructionStep
import com.talvitor.work.data.models.MessengerMessageDTO
import kotlin.jvm.functions.Function1

/**
 * Kind picks the behaviour; each value is cast to the type its kind expects, and a mismatch throws
 * ClassCastException.
 */
class StateUpdateLambda(
    private val state: MutableState<Any?>,
    private val kind: Int
) : Function1<Any?, Unit> {
    override operator fun invoke(value: Any?) {
        when (this.kind) {
            0 -> {
                val boostAction = value as NavigationSuiteScope
                // One item per destination. An item is selected when the state holds that
                // destination, and clicking it stores the destination.
                for (destination in NavArgumentBuilderHolder.entries) {
                    boostAction.item(
                        selected = this.state.value == destination,
                        onClick = { this.state.value = destination },
                        icon = composableLambdaInstance(1375891757, true, NavRouteLambda(owner = destination, kind = 0)),
                        label = composableLambdaInstance(-926536182, true, NavRouteLambda(owner = destination, kind = 1))
                    )
                }
            }
            1 -> {
                val boostAction = value as NavigationSuiteScope
                // Same as kind 0, but for NavDestination entries.
                for (destination in NavDestination.entries) {
                    boostAction.item(
                        selected = this.state.value == destination,
                        onClick = { this.state.value = destination },
                        icon = composableLambdaInstance(-589345111, true, TabContentLambda(tab = destination, kind = 0)),
                        label = composableLambdaInstance(864565382, true, TabContentLambda(tab = destination, kind = 1))
                    )
                }
            }
            2 -> {
                val boostAction = value as NavigationSuiteScope
                // Same as kind 0, but for FetchByCodeBlock entries.
                for (fetchByCodeBlock in FetchByCodeBlock.entries) {
                    boostAction.item(
                        selected = this.state.value == fetchByCodeBlock,
                        onClick = { this.state.value = fetchByCodeBlock },
                        icon = composableLambdaInstance(-2076233843, true, BottomBarLambda(tab = fetchByCodeBlock, kind = 0)),
                        label = composableLambdaInstance(-101085206, true, BottomBarLambda(tab = fetchByCodeBlock, kind = 1))
                    )
                }
            }
            3 -> {
                this.state.value = value as String
            }
            4 -> {
                // Only a true value changes anything: it sets the state to false. False leaves the
                // state as it is.
                if (value as Boolean) {
                    this.state.value = false
                }
            }
            5 -> {
                // The incoming value is ignored, and the state must already hold a Boolean.
                this.state.value = !(this.state.value as Boolean)
            }
            6 -> {
                value as String
                guides
                this.state.value = value
            }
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
                // For example, "ab-12\ncd9" becomes "AB12CD": the dash and line break are dropped
                // and the seventh character is cut off.
                this.state.value = uppercase.filter { it.isLetterOrDigit() }.take(6)
            }
            // Kinds 11 to 19 and any unknown kind store the value unchanged.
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
