/*
 * Callable that copies a site object's id into uuidState and clears loadingState, either parsed as
 * a UUID (mode 0) or left as the raw string.
 */
package app.screens2

import androidx.compose.runtime.MutableState
import com.talvitor.work.data.remote.dto.objects.SiteObjectDto
import java.util.UUID

internal class ObjectIdSetter(
    val dto: SiteObjectDto,
    val uuidState: MutableState<Any?>,
    val loadingState: MutableState<Boolean>,
    val mode: Int
) : () -> Unit {
    override fun invoke() {
        when (mode) {
            0 -> {
                val uuid = try {
                    UUID.fromString(dto.id)
                } catch (e: Exception) {
                    // An id that is not a valid UUID stores null instead of throwing.
                    null
                }
                uuidState.value = uuid
                loadingState.value = false
            }
            else -> {
                val id = dto.id
                uuidState.value = id
                loadingState.value = false
            }
        }
    }
}
