package app.ui.forms

import androidx.compose.runtime.MutableState

/** Writes a form's checked flag into its state holder. */
fun setChecked(state: MutableState<Any?>, checked: Boolean) {
    state.value = checked
}
