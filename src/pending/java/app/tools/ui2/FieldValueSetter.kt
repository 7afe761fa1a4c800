/*
 * Turns an integer id into one input handler for a single MutableState, so Compose callbacks of
 * different shapes can share one class. Most ids cast the argument to String, Boolean or
 * WalletPickerUser and store it, and some filter the text first. Id 5 instead copies the state
 * into a semantics property, and id 6 fills a lazy list with role options that are handed the
 * state. Each id fixes the argument type, so a mismatched argument throws ClassCastException at
 * the cast.
 */
package app.tools.ui2

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.MutableState
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import app.wallet.ui.WalletPickerUser
import com.talvitor.work.data.models.UserDomain
import com.talvitor.work.data.models.UserRole

// Shared callbacks that write into a single state; the variant is chosen by id.
class FieldValueSetter(
    private val state: MutableState<Any?>,
    private val id: Int
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (id) {
            0 -> {
                val v = p1 as String
                state.value = v
            }

            1 -> {
                val v = p1 as String
                state.value = v
            }

            2 -> {
                val v = p1 as String
                state.value = v
            }

            // Keeps the first four digits of the input, so "12a3456" filters to "123456" and is
            // cut to "1234".
            3 -> {
                val text = p1 as String
                val digits = text.filter(Char::isDigit)
                state.value = digits.take(4)
            }

            4 -> {
                val v = p1 as String
                state.value = v
            }

            5 -> {
                val receiver = p1 as SemanticsPropertyReceiver
                // The state's text is set as the semantics value only when it has a non-blank
                // character, and an empty or spaces-only state leaves the receiver unchanged.
                if (!(state.value as CharSequence).isBlank()) {
                    val value = state.value as String
                    receiver.set(O0.r.D, value)
                }
            }

            6 -> {
                val listScope = p1 as LazyListScope
                listScope.item { RoleListHeader() }
                val rolesByDomain = UserRole.values().groupBy { it.domain }
                // Domains appear in this fixed order, so a domain outside these four is never
                // listed, and one with no roles gets no header or spacer.
                for (domain in listOf(
                    UserDomain.INSTALLATION,
                    UserDomain.LOGISTICS,
                    UserDomain.PRODUCTION,
                    UserDomain.OBSERVER
                )) {
                    val roles = rolesByDomain[domain] ?: emptyList()
                    if (roles.isNotEmpty()) {
                        listScope.item { RoleDomainHeader(domain) }
                        listScope.items(roles) { role -> RoleOptionItem(role, domain, state) }
                        listScope.item { RoleGroupSpacer() }
                    }
                }
                listScope.item { RoleListFooter() }
            }

            7 -> {
                val text = p1 as String
                // Keeps only digits and caps them at twelve, so "+7 (912) 345-67-89-0" becomes
                // "791234567890".
                state.value = text.filter(Char::isDigit).take(12)
            }

            8 -> {
                val v = p1 as String
                state.value = v
            }

            9 -> {
                val selected = p1 as Boolean
                state.value = selected
            }

            10 -> {
                val text = p1 as String
                // Keeps digits, dots and commas, so "1,5 kg" becomes "1,5", and the result is not
                // checked to be a single number, so "1..2" passes unchanged.
                state.value = text.filter { it.isDigit() || it == '.' || it == ',' }
            }

            11 -> {
                val u = p1 as String
                state.value = u
            }

            12 -> {
                val u = p1 as String
                state.value = u
            }

            13 -> {
                val selected = p1 as Boolean
                state.value = selected
            }

            14 -> {
                val text = p1 as String
                state.value = text.filter { it.isDigit() || it == '.' || it == ',' }
            }

            15 -> {
                val text = p1 as String
                state.value = text.filter { it.isDigit() || it == '.' || it == ',' }
            }

            16 -> {
                val text = p1 as String
                state.value = text.filter { it.isDigit() || it == '.' || it == ',' }
            }

            17 -> {
                val text = p1 as String
                state.value = text.filter { it.isDigit() || it == '.' || it == ',' }
            }

            18 -> {
                val q = p1 as String
                state.value = q
            }

            19 -> {
                val text = p1 as String
                // Unlike ids 10 and 14 to 17, this drops commas, so "2,50" becomes "250".
                state.value = text.filter { it.isDigit() || it == '.' }
            }

            20 -> {
                val selected = p1 as Boolean
                state.value = selected
            }

            21 -> {
                // The picked user is stored as an object, so for ids 21, 23 and 25 the state holds
                // a WalletPickerUser instead of text.
                val u = p1 as WalletPickerUser
                state.value = u
            }

            22 -> {
                val text = p1 as String
                state.value = text.filter { it.isDigit() || it == '.' }
            }

            23 -> {
                val u = p1 as WalletPickerUser
                state.value = u
            }

            24 -> {
                val text = p1 as String
                state.value = text.filter { it.isDigit() || it == '.' }
            }

            25 -> {
                val u = p1 as WalletPickerUser
                state.value = u
            }

            26 -> {
                val selected = p1 as Boolean
                state.value = selected
            }

            27 -> {
                val text = p1 as String
                // Keeps digits with no length cap, the same filter the else branch uses.
                state.value = text.filter(Char::isDigit)
            }

            28 -> {
                val text = p1 as String
                // Stores the text unfiltered, as ids 0 to 2, 4, 8, 11, 12 and 18 also do.
                state.value = text
            }

            else -> {
                // Any id not listed above, negatives included, lands here and is treated as
                // digit-only text.
                val text = p1 as String
                state.value = text.filter(Char::isDigit)
            }
        }
    }
}
