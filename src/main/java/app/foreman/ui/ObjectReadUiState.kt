/*
 * Holds one object-tree read: a loading flag, the loaded tree or an error text. It defaults to
 * loading.
 */
package app.foreman.ui

import app.work.repository.ObjectTree

data class ObjectReadUiState(
    val isLoading: Boolean = true,
    val tree: ObjectTree? = null,
    val error: String? = null,
) {
    override fun toString(): String = "S(isLoading=$isLoading, tree=$tree, error=$error)"
}
