/*
 * Shows a prompt for moving an installer to another site object, then exactly one of three states:
 * a loading spinner, an empty-list message, or a dropdown for choosing an object. The caller owns
 * both MutableState holders. The dropdown box writes the expanded flag, and ObjectSelector
 * receives both holders together with the current site and the list.
 */
package app.foreman.installerdetail

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.talvitor.work.data.remote.dto.objects.SiteObjectDto

/**
 * The loading flag outranks the list, so a non-empty objects list is not shown while loading is
 * true. The site is passed to the selector as the current object, separately from the selected
 * state.
 */
class SiteObjectList(
    private val loading: Boolean,
    private val objects: List<SiteObjectDto>,
    private val expandedState: MutableState<Boolean>,
    private val site: SiteObjectDto,
    private val selectedState: MutableState<SiteObjectDto>,
) {
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    operator fun invoke() {
        Column(
            verticalArrangement = Arrangement.spacedBy(12.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = "Выберите объект, на который нужно перевести монтажника",
                style = MaterialTheme.typography.bodyMedium,
            )
            // The branches are checked in order: loading first, then an empty list, and only
            // otherwise the dropdown. For example, loading set to false with zero objects shows
            // the empty message and no selector.
            when {
                loading -> Row(
                    modifier = Modifier.fillMaxWidth().padding(8.dp),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    CircularProgressIndicator(
                        modifier = Modifier.size(20.dp),
                        strokeWidth = 2.dp,
                    )
                    Spacer(Modifier.width(8.dp))
                    Text(
                        text = "Загрузка объектов…",
                        style = MaterialTheme.typography.bodySmall,
                    )
                }

                objects.isEmpty() -> Text(
                    text = "Нет доступных объектов",
                    style = MaterialTheme.typography.bodySmall,
                    color = Color.Gray,
                )

                else -> ExposedDropdownMenuBox(
                    expanded = expandedState.value,
                    onExpandedChange = { expandedState.value = it },
                ) {
                    // The expanded flag is shared with the surrounding box. Its onExpandedChange
                    // writes the requested value straight into that state, so the dropdown opens
                    // and closes through this one holder.
                    ObjectSelector(
                        currentObject = site,
                        expanded = expandedState,
                        objects = objects,
                        selected = selectedState,
                    )
                }
            }
        }
    }
}
