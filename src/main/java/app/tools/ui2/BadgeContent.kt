/*
 * Draws count labels, badges and tab indicators, with caseIndex choosing which. count is either a
 * number to show or a position in a list of TabPosition passed as receiver. Cases 4 and else wrap
 * a Badge and render their label by building a new BadgeContent with case 3 or 5.
 */
package app.tools.ui2

import androidx.compose.material3.Badge
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.TabPosition
import androidx.compose.material3.TabRowDefaults
import androidx.compose.material3.TabRowDefaults.tabIndicatorOffset
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

class BadgeContent(
    private val count: Int,
    private val caseIndex: Int,
) {

    @Composable
    operator fun invoke(receiver: Any?) {
        when (caseIndex) {
            0 -> {
                Text("Готово (" + count + ")")
            }
            1 -> {
                // Requires receiver to be a List whose element at count is a TabPosition; case 2
                // is the variant that draws nothing when count is past the end.
                val list = receiver as List<*>
                val item = list[count] as TabPosition
                TabRowDefaults.Indicator(Modifier.tabIndicatorOffset(item))
            }
            2 -> {
                val list = receiver as List<*>
                val size = list.size
                if (count < size) {
                    val item = list[count] as TabPosition
                    TabRowDefaults.Indicator(Modifier.tabIndicatorOffset(item))
                }
            }
            3 -> {
                val count = this.count
                // For example, 100 shows "99+" and 99 shows "99"; zero and negative values are
                // shown as they are.
                val label = if (count > 99) "99+" else count.toString()
                Text(label, color = MaterialTheme.colorScheme.onError)
            }
            4 -> {
                Badge(containerColor = MaterialTheme.colorScheme.error) {
                    // The badge scope is passed as receiver, which case 3 ignores; case 3 draws
                    // its text in onError to contrast with the error container.
                    BadgeContent(count, 3)(this)
                }
            }
            5 -> {
                Text(if (count > 99) "99+" else count.toString())
            }
            else -> {
                // Uses Badge's default colours and the case 5 label, which sets no colour of its
                // own.
                Badge {
                    BadgeContent(count, 5)(this)
                }
            }
        }
    }
}
