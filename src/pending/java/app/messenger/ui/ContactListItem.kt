/*
 * Draws one contact row, with an initials avatar on the left and the contact's name and role label
 * stacked beside it.
 */
package app.messenger.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.tools.ui.ApiServiceRegistry
import com.talvitor.work.data.models.ContactDTO

internal class ContactListItem(private val contact: ContactDTO) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // The avatar palette is keyed by the full name, or by the id when the name is blank,
            // so nameless contacts are coloured by their id rather than by an empty name.
            AvatarComponents.InitialsAvatar(contact.fullName, AvatarPalette.paletteFor(contact.fullName.ifBlank { contact.id }), 36.dp)
            Spacer(Modifier.width(10.dp))
            Column {
                // A blank name falls back to the phone number, and the text is cut to one line
                // with an ellipsis.
                Text(contact.fullName.ifBlank { contact.phone }, overflow = TextOverflow.Ellipsis, maxLines = 1, style = MaterialTheme.typography.h)
                // The raw role value is not shown directly; roleLabel turns it into the text that
                // appears under the name.
                Text(ApiServiceRegistry.roleLabel(contact.role), color = MaterialTheme.colorScheme.s, style = MaterialTheme.typography.l)
            }
        }
    }
}
