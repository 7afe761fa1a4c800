/*
 * Holds the brigade screen's loading flag, loaded brigades and error message as one immutable
 * snapshot.
 */
package app.screens2

import com.talvitor.work.data.models.Brigade

data class ChiefBrigadesState(
    val loading: Boolean = false,
    val brigades: List<Brigade> = emptyList(),
    val error: String? = null
) {
    override fun toString(): String = "State(loading=$loading, brigades=$brigades, error=$error)"
}
