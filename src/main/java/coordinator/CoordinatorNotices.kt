package coordinator

import kotlinx.coroutines.flow.MutableStateFlow

// The coordinator view model's message and error holders, as its action pieces write them.

/** Shows [text] (a notice or an error); null clears it. */
fun MutableStateFlow<String?>.post(text: String?) {
    value = text
}

/** Sets the error text; null clears it. */
fun MutableStateFlow<String?>.setText(text: String?) {
    value = text
}
