/*
 * State for the site-object picker: objects, loading flag, error text.
 */
package app.ui.lists

import com.talvitor.work.data.remote.dto.objects.SiteObjectDto

data class SiteObjectPickerUi(
    val objects: List<SiteObjectDto>,
    val loading: Boolean,
    val error: String?,
)
