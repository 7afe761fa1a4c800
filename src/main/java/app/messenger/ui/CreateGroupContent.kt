/*
 * Shows the header of a group-creation screen: a round avatar placeholder with a group icon on the
 * left, and a single-line name field with an underline on the right. The field is controlled. It
 * displays the name taken from groupNameState and sends each edit to viewModel.setName, so typed
 * text appears only after the view model updates the state the caller passes back in.
 */
package app.messenger.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Groups

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.talvitor.work.presentation.screens.messenger.CreateGroupViewModel

@Composable
fun CreateGroupContent(
    viewModel: CreateGroupViewModel,
    groupNameState: State<CreateGroupUiState>
) {
    // Reading the State's value during composition makes the header recompose whenever the ui
    // state changes, which is how each setName result reaches the field.
    val name = groupNameState.value.name

    // Avatar placeholder next to the group name input
    Row(
        modifier = Modifier.padding(16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Left: avatar placeholder
        Box(
            modifier = Modifier
                .size(60.dp)
                .background(
                    color = AccentGradient.First.copy(alpha = 0.1f),
                    shape = CircleShape
                ),
            contentAlignment = Alignment.Center
        ) {
            val avatarTint = MaterialTheme.colorScheme.onSurfaceVariant
            Icon(
                imageVector = Icons.Filled.Groups,
                contentDescription = null,
                tint = avatarTint,
                modifier = Modifier.size(26.dp)
            )
        }

        // Gives a fixed 14dp gap. The Column after it has weight 1f, so the field takes all row
        // width left after the 60dp avatar and this gap.
        Spacer(Modifier.width(14.dp))

        // Right: Name Input
        Column(
            modifier = Modifier.weight(1f)
        ) {

            // The String overload of onValueChange passes the whole new text, so setName receives
            // the full name on every keystroke.
            BasicTextField(
                value = name,
                onValueChange = viewModel::setName,
                modifier = Modifier.fillMaxWidth(),
                singleLine = true,
                textStyle = MaterialTheme.typography.bodyLarge.copy(fontSize = 17.sp, color = MaterialTheme.colorScheme.onSurface),
                cursorBrush = SolidColor(AccentGradient.First),
                decorationBox = { innerTextField ->
                    Box {
                        // The hint shows only while the name is empty, so the first typed
                        // character hides it on the next recomposition.
                        if (groupNameState.value.name.isEmpty()) {
                            Text(
                                text = "Название этого чата",
                                style = MaterialTheme.typography.bodyLarge.copy(fontSize = 17.sp, color = MaterialTheme.colorScheme.onSurface),
                                fontWeight = FontWeight.Bold
                            )
                        }
                        // This is drawn after the hint in the same Box, so the editable text and
                        // cursor sit on top of it at the same start position.
                        innerTextField()
                    }
                }
            )

            Spacer(Modifier.height(8.dp))

            // The divider serves as the field's underline, placed 8dp below the text and spanning
            // the Column's width.
            HorizontalDivider(color = MaterialTheme.colorScheme.outlineVariant)
        }
    }
}
