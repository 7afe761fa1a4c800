/*
 * Immutable snapshot of the brigade screen: loading flag, member list, optional brigade name and
 * optional error message.
 */
package app.screens2

import com.talvitor.work.data.models.BrigadeMember

internal data class BrigadeState(
    val loading: Boolean = false,
    val members: List<BrigadeMember> = emptyList(),
    val brigadeName: String? = null,
    val error: String? = null
) {
    /**
     * Prints the label State rather than the class name.
     */
    override fun toString(): String =
        "State(loading=$loading, members=$members, brigadeName=$brigadeName, error=$error)"
}
