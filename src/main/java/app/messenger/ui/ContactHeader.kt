/*
 * Draws a contact's header row: a 40 dp circular avatar with a generic person icon, then the
 * contact's full name above its role name.
 */
package app.messenger.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Person
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.talvitor.work.data.models.ContactDTO

@Composable
fun ContactHeader(contact: ContactDTO) {
    Row(
        modifier = Modifier.padding(vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A circle tinted with the theme's primary container color; it holds only a generic icon,
        // so every contact gets the same avatar.
        Surface(
            modifier = Modifier.size(40.dp),
            shape = CircleShape,
            color = MaterialTheme.colorScheme.primaryContainer
        ) {
            // A null content description marks the icon as decorative for screen readers; the name
            // text beside it carries the meaning.
            Icon(imageVector = Icons.Rounded.Person, contentDescription = null)
        }
        Spacer(modifier = Modifier.width(12.dp))
        Column {
            // The name uses semibold body-medium text, and the role below it is smaller and muted
            // in the on-surface-variant color, so the name reads first.
            Text(contact.fullName, fontWeight = FontWeight.SemiBold, style = MaterialTheme.typography.bodyMedium)
            Text(contact.roleDisplayName, color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.bodySmall)
        }
    }
}
