package app.ui.lists

import com.talvitor.work.data.remote.dto.objects.SiteObjectDto

// Kind 0 passes the whole object to the callback, any other kind passes its id.
private class SiteObjectClickAction(
    private val kind: Int,
    private val callback: (Any?) -> Unit,
    private val dto: SiteObjectDto,
) : () -> Unit {
    /**
     * Any kind other than 0, including negatives, passes only the id.
     */
    override fun invoke() {
        when (kind) {
            0 -> callback(dto)
            else -> callback(dto.id)
        }
    }
}
