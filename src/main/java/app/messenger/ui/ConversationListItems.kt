/*
 * Draws one selectable entry of the ThreadSpec.all list inside a lazy list. The entry shows a
 * theme preview, a title and subtitle, a live badge for LIVE, and a check mark on the selected
 * entry. A tap writes the spec into selectedState straight away and then persists it through
 * saveThreadSpec in the given coroutine scope.
 */
package app.messenger.ui

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import components.LiveBadge
import components.ThemePreview
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@Composable
fun LazyItemScope.ConversationListItems(
    index: Int,
    dimens: AskError,
    scope: CoroutineScope,
    context: Context,
    selectedState: MutableState<ThreadSpec?>,
) {
    // index must lie within ThreadSpec.all, or the lookup throws.
    val model = ThreadSpec.all[index]
    // The check mark follows dimens.selectedSpec, not selectedState. A tap therefore moves it only
    // after the caller passes in an updated dimens.
    val isSelected = model == dimens.selectedSpec
    Row(
        modifier = Modifier.fillMaxWidth().clickable {
            // The state is set before the save is launched, so the UI reacts at once while the
            // save runs in the background.
            selectedState.value = model
            scope.launch { saveThreadSpec(context, model) }
        }.padding(horizontal = 20.dp, vertical = 9.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        ThemePreview(model)
        Spacer(Modifier.width(14.dp))
        Column(modifier = Modifier.weight(1f)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(
                    model.title,
                    color = MaterialTheme.colorScheme.onSurface,
                    fontSize = 15.5.sp,
                    fontWeight = FontWeight.SemiBold
                )
                // Only the LIVE spec gets the badge, set 7dp after its title.
                if (model == ThreadSpec.LIVE) {
                    Spacer(Modifier.width(7.dp))
                    LiveBadge()
                }
            }
            Text(model.subtitle, color = MaterialTheme.colorScheme.onSurfaceVariant, fontSize = 12.sp)
        }
        if (isSelected) {
            // The 24dp accent circle with a 14dp white check is drawn only for the selected entry.
            // Other rows leave that space empty.
            Box(
                modifier = Modifier.size(24.dp).background(AccentColor, CircleShape),
                contentAlignment = Alignment.Center,
            ) {
                Icon(
                    Icons.Filled.Check,
                    contentDescription = null,
                    modifier = Modifier.size(14.dp),
                    tint = Color.White
                )
            }
        }
    }
}
