/*
 * Draws one of fifteen fixed button or card bodies, chosen by an integer fixed when the instance
 * is built. The companion object holds one shared instance for each index from 0 to 14, so callers
 * pick content by naming a field instead of passing a number. invoke emits its nodes straight into
 * the caller's scope, so the caller's enclosing layout decides how they are placed.
 */
package app.tools.ui2

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Replay
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * caseIndex is never range-checked; any value other than 0 to 13 reaches the else branch, so 14,
 * -1 or 99 all render the same label.
 */
class ActionButtonContent(
    private val caseIndex: Int,
) {

    /**
     * Because this is an operator invoke, an instance can be called like a function, for example
     * cancelButton(null); no branch reads receiver.
     */
    @Composable
    operator fun invoke(receiver: Any?) {
        when (caseIndex) {
            0 -> {
                // The 16dp icon and 4dp spacer are siblings of the label, so in a horizontal
                // parent the text starts 20dp after the icon's start.
                Icon(Icons.Filled.Replay, null, Modifier.size(16.dp))
                Spacer(Modifier.width(4.dp))
                // Only this label sets labelSmall; every other Text here uses the ambient text
                // style.
                Text("\u043f\u0435\u0440\u0435\u0441\u043d\u044f\u0442\u044c", style = MaterialTheme.typography.labelSmall)
            }
            1 -> {
                Text("\u041e\u0431\u043d\u043e\u0432\u0438\u0442\u044c")
            }
            2 -> {
                // The literal here is the same as in case 7, just as case 8 matches 13 and case 9
                // matches 11; each still has its own index and field.
                Text("\u041e\u0442\u043c\u0435\u043d\u0430")
            }
            3 -> {
                // This branch supplies only the full width and the primaryContainer background;
                // the card's body is CardContent.itemCard.
                Card(
                    Modifier.fillMaxWidth(1.0f),
                    colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.primaryContainer),
                    content = CardContent.itemCard,
                )
            }
            4 -> {
                Text("\u041e\u0442\u043a\u0440\u044b\u0442\u044c")
            }
            5 -> {
                Text("\u0412\u0441\u0451-\u0442\u0430\u043a\u0438 \u043f\u0440\u0438\u043d\u044f\u0442\u044c")
            }
            6 -> {
                Text("\u0421\u043f\u0438\u0441\u0430\u0442\u044c")
            }
            7 -> {
                Text("\u041e\u0442\u043c\u0435\u043d\u0430")
            }
            8 -> {
                Text("\u041e\u0442\u043a\u0430\u0437\u0430\u0442\u044c")
            }
            9 -> {
                Text("\u23ea \u0412\u0435\u0440\u043d\u0443\u0442\u044c \u043d\u0430 \u0437\u0430\u0432\u043e\u0434")
            }
            10 -> {
                Text("\u041f\u043e\u043b\u043e\u0436\u0438\u0442\u044c \u043e\u0431\u0440\u0430\u0442\u043d\u043e")
            }
            11 -> {
                Text("\u23ea \u0412\u0435\u0440\u043d\u0443\u0442\u044c \u043d\u0430 \u0437\u0430\u0432\u043e\u0434")
            }
            12 -> {
                Text("\u041e\u0442\u043a\u043b\u043e\u043d\u0438\u0442\u044c \u0432\u043e\u0437\u0432\u0440\u0430\u0442")
            }
            13 -> {
                Text("\u041e\u0442\u043a\u0430\u0437\u0430\u0442\u044c")
            }
            else -> {
                Text("\u041f\u043e\u0432\u0442\u043e\u0440\u0438\u0442\u044c")
            }
        }
    }

    companion object {
        @JvmField val retakeButton = ActionButtonContent(0)
        @JvmField val updateButton = ActionButtonContent(1)
        @JvmField val cancelButton = ActionButtonContent(2)
        @JvmField val cardItem = ActionButtonContent(3)
        @JvmField val openButton = ActionButtonContent(4)
        @JvmField val acceptAnywayButton = ActionButtonContent(5)
        @JvmField val writeOffButton = ActionButtonContent(6)
        @JvmField val secondaryCancelButton = ActionButtonContent(7)
        @JvmField val declineButton = ActionButtonContent(8)
        @JvmField val returnToFactoryButton = ActionButtonContent(9)
        @JvmField val putBackButton = ActionButtonContent(10)
        @JvmField val secondaryReturnToFactoryButton = ActionButtonContent(11)
        @JvmField val rejectReturnButton = ActionButtonContent(12)
        @JvmField val declineTextButton = ActionButtonContent(13)
        /**
         * Index 14 has no branch of its own, so this instance relies on else.
         */
        @JvmField val retryButton = ActionButtonContent(14)
    }
}
