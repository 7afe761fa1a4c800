/*
 * Sets one Compose state to a fixed value chosen by resetCase, which is set when the object is
 * built, so one class serves many reset callbacks that differ only by index.
 */
package app.ui.screens

import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Lambda

class ResetStateLambda(
    val targetState: MutableState<Any?>,
    val resetCase: Int
) : Lambda<Any?>(0), Function0<Any?> {

    override fun invoke(): Any? {
        // Values 0 to 28 each write a boolean, an empty string, null or a string tag; any other
        // value writes false.
        when (resetCase) {
            0 -> targetState.setValue(false)
            1 -> targetState.setValue(false)
            2 -> targetState.setValue(false)
            3 -> targetState.setValue(false)
            4 -> targetState.setValue(false)
            5 -> targetState.setValue(false)
            6 -> targetState.setValue("")
            7 -> targetState.setValue("")
            8 -> targetState.setValue(null)
            // Cases 9, 10, 17 to 19 and 21 to 23 write string tags, so the state they target has
            // to accept strings, not just flags.
            9 -> targetState.setValue("tool")
            10 -> targetState.setValue("consumable")
            11 -> targetState.setValue(true)
            12 -> targetState.setValue(false)
            13 -> targetState.setValue(false)
            14 -> targetState.setValue(null)
            15 -> targetState.setValue(false)
            16 -> targetState.setValue(null)
            17 -> targetState.setValue("foreman")
            18 -> targetState.setValue("coordinator")
            19 -> targetState.setValue("installer")
            20 -> targetState.setValue(true)
            21 -> targetState.setValue("low")
            22 -> targetState.setValue("normal")
            23 -> targetState.setValue("high")
            24 -> targetState.setValue(false)
            25 -> targetState.setValue(false)
            26 -> targetState.setValue(true)
            27 -> targetState.setValue(true)
            28 -> targetState.setValue(true)
            else -> targetState.setValue(false)
        }
        return Unit
    }
}
