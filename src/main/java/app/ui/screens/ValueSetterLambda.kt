/*
 * Stores an incoming value into targetState and sets secondaryState in the same call, with the
 * pair of writes picked by setterCase.
 */
package app.ui.screens

import androidx.compose.runtime.MutableState
import com.talvitor.work.data.models.ContactDTO
import kotlin.jvm.internal.Lambda

class ValueSetterLambda(
    val targetState: MutableState<Any?>,
    val secondaryState: MutableState<Any?>,
    val setterCase: Int
) : Lambda<Any?>(1), Function1<Any?, Any?> {

    override fun invoke(value: Any?): Any? {
        when (setterCase) {
            0 -> {
                val newValue = value as String
                targetState.setValue(newValue)
                // Cases 0 and 1 null the companion state on every edit; PasswordFormContent passes
                // its error state here, so typing clears the error.
                secondaryState.setValue(null)
                return Unit
            }

            1 -> {
                val newValue = value as String
                targetState.setValue(newValue)
                secondaryState.setValue(null)
                return Unit
            }

            2 -> {
                // Each branch casts value, so a value of another type throws ClassCastException.
                val selected = value as Set<*>
                targetState.setValue(selected)
                secondaryState.setValue(false)
                return Unit
            }

            3 -> {
                val newValue = value as String
                targetState.setValue(newValue)
                secondaryState.setValue(true)
                return Unit
            }

            else -> {
                // Every setterCase other than 0 to 3 expects a ContactDTO, turns targetState off
                // and keeps the contact in secondaryState.
                val contact = value as ContactDTO
                targetState.setValue(false)
                secondaryState.setValue(contact)
                return Unit
            }
        }
    }
}
