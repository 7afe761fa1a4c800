package app.coachmark

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue

/** One step of a coachmark tour: the element [key] it points at, its title and text. */
data class GuideItem(val key: String, val title: String, val text: String)

/** The guides being shown, first one on top; empty when no tour runs. */
class CoachmarkState {
    var guides by mutableStateOf<List<GuideItem>>(emptyList())
        private set

    fun show(items: List<GuideItem>) {
        guides = items
    }

    /** Drops the guide on top; the tour ends after the last one. */
    fun next() {
        guides = guides.drop(1)
    }
}

@Composable
fun rememberCoachmarkState(): CoachmarkState = remember { CoachmarkState() }
