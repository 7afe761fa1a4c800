/*
 * Renders a reply row with a rounded text field bound to the caller's replyState and a send button
 * that passes the text to the view model. The field reads and writes replyState directly, so the
 * caller owns the draft and sees every keystroke. Pressing send calls sendMessage with replyText
 * and the current draft, then clears replyState, which empties the field on the next
 * recomposition.
 */
package app.ui.lists2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.Send
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.talvitor.work.presentation.screens.support.TicketDetailViewModel

@Composable
fun ReplyFieldContent(replyState: MutableState<String>, viewModel: TicketDetailViewModel, replyText: String) {
        Row(
            modifier = Modifier.fillMaxWidth().navigationBarsPadding().padding(8.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Reading replyState.value here subscribes this Row to the state, so every write from
            // the field or the button recomposes it.
            val text = replyState.value
            // The callback is remembered, so the field gets the same lambda instance on each
            // recomposition instead of a new one.
            val onTextChange = remember {
                { newText: String -> replyState.value = newText }
            }
            
            // weight(1f) gives the field all the width left after the button and the 8dp gaps.
            OutlinedTextField(
                value = text,
                onValueChange = onTextChange,
                modifier = Modifier.weight(1f),
                placeholder = { Text("Сообщение...") },
                maxLines = 3,
                shape = RoundedCornerShape(24)
            )
            
            // The draft is read when the button is clicked, so the latest text is sent. The field
            // is cleared as soon as sendMessage returns, and an empty field passes an empty
            // string.
            val onClick = {
                viewModel.sendMessage(replyText, replyState.value)
                replyState.value = ""
            }
            val colors = MaterialTheme.colorScheme
            IconButton(
                onClick = onClick,
                colors = IconButtonDefaults.iconButtonColors(
                    containerColor = colors.primary,
                    contentColor = colors.onPrimary
                ),
                content = {
                    Icon(Icons.AutoMirrored.Filled.Send, contentDescription = null)
                }
            )
        }
    }
