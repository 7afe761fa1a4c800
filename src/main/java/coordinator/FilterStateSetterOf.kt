package coordinator

import androidx.compose.runtime.MutableState

/** [FilterStateSetter] with the state first, as the object header and the tab rows pass it. */
@Suppress("UNCHECKED_CAST")
fun <T> FilterStateSetter(state: MutableState<T>, kind: Int): () -> Unit = FilterStateSetter(kind, state as MutableState<Any?>)
