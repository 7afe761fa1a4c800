package app.state

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

/** The on/off state of a row's switch, held by the caller (CabinetItem draws it). */
class SwitcherState(checked: Boolean = false) {
    var checked by mutableStateOf(checked)
}
