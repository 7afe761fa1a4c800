/*
 * Changes two shared states in one fixed way, chosen by kind, each time it is called as a
 * no-argument function. Some kinds set or clear a pair of flags. Kinds 5–12 move a month value
 * back or forward by one and carry the year across the boundary. They come in decrement/increment
 * pairs, and each pair reads month and year through its own reader functions.
 */
package app.ui.screens

import androidx.compose.runtime.MutableState
import app.ui.common.readMonth
import app.ui.common.readYear
import app.ui.forms.setChecked
import app.wallet.ui.readFirstPickerMonth
import app.wallet.ui.readFirstPickerYear
import app.wallet.ui.readSecondPickerMonth
import app.wallet.ui.readSecondPickerYear
import app.wallet.ui.readThirdPickerMonth
import app.wallet.ui.readThirdPickerYear

/** Переключение флагов и перелистывание месяца с переходом через год. */
@Suppress("functionName")
class DateFieldUpdater(
    val firstState: MutableState<Any?>,
    val secondState: MutableState<Any?>,
    val kind: Int,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
                // Kind 0 only ever sets the second state to true, and only when the first is
                // false; a null or non-Boolean first value fails the cast.
                if (!(firstState.value as Boolean)) {
                    secondState.value = true
                }
            }
            1 -> {
                // Kind 1 resets both states to null.
                firstState.value = null
                secondState.value = null
            }
            // Kinds 2–4 make the same writes as the else branch.
            2, 3, 4 -> {
                firstState.value = false
                secondState.value = true
            }
            5 -> {
                val month = firstState
                // Stepping back from month 1 wraps to 12 and lowers the year, so 1 with year Y
                // becomes 12 with Y − 1. Any other month is decremented from the raw state value,
                // so that value must be a Number.
                if (readMonth(month) == 1) {
                    month.value = 12
                    val year = secondState
                    year.value = readYear(year) - 1
                } else {
                    month.value = (month.value as Number).toInt() - 1
                }
            }
            6 -> {
                val month = firstState
                // Stepping forward from 12 wraps to 1 and raises the year, so 12 with year Y
                // becomes 1 with Y + 1; any other month rises by one.
                if (readMonth(month) == 12) {
                    month.value = 1
                    val year = secondState
                    year.value = readYear(year) + 1
                } else {
                    month.value = (month.value as Number).toInt() + 1
                }
            }
            // Kinds 7–12 repeat the back/forward pair for three pickers. Each pair reads the
            // boundary month and the year only through that picker's own readers.
            7 -> {
                val month = firstState
                if (readFirstPickerMonth(month) == 1) {
                    month.value = 12
                    val year = secondState
                    year.value = readFirstPickerYear(year) - 1
                } else {
                    month.value = (month.value as Number).toInt() - 1
                }
            }
            8 -> {
                val month = firstState
                if (readFirstPickerMonth(month) == 12) {
                    month.value = 1
                    val year = secondState
                    year.value = readFirstPickerYear(year) + 1
                } else {
                    month.value = (month.value as Number).toInt() + 1
                }
            }
            9 -> {
                val month = firstState
                if (readSecondPickerMonth(month) == 1) {
                    month.value = 12
                    val year = secondState
                    year.value = readSecondPickerYear(year) - 1
                } else {
                    month.value = (month.value as Number).toInt() - 1
                }
            }
            10 -> {
                val month = firstState
                if (readSecondPickerMonth(month) == 12) {
                    month.value = 1
                    val year = secondState
                    year.value = readSecondPickerYear(year) + 1
                } else {
                    month.value = (month.value as Number).toInt() + 1
                }
            }
            11 -> {
                val month = firstState
                if (readThirdPickerMonth(month) == 1) {
                    month.value = 12
                    val year = secondState
                    year.value = readThirdPickerYear(year) - 1
                } else {
                    month.value = (month.value as Number).toInt() - 1
                }
            }
            12 -> {
                val month = firstState
                if (readThirdPickerMonth(month) == 12) {
                    month.value = 1
                    val year = secondState
                    year.value = readThirdPickerYear(year) + 1
                } else {
                    month.value = (month.value as Number).toInt() + 1
                }
            }
            // Kinds 13 and 14 clear the first state and set the second to false.
            13, 14 -> {
                firstState.value = null
                secondState.value = false
            }
            15 -> {
                // Kind 15 goes through setChecked for the first state instead of assigning it
                // directly.
                setChecked(firstState, false)
                secondState.value = true
            }
            else -> {
                // Any kind without its own branch gets the same writes as kinds 2–4.
                firstState.value = false
                secondState.value = true
            }
        }
    }
}
