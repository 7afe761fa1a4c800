package app.ui.buttons

import app.photo.BooleanSupplier
import com.talvitor.work.presentation.components.CoachmarkViewModel
import kotlinx.coroutines.delay

class ShowCoachmarkJob(
    val s: CoachmarkViewModel,
    val bool: String,
    val sequenceRunner: SequenceRunner,
    val marks: List<Any?>,
) {
    
    // Starts the coachmark sequence after a short delay unless it was already shown for this role
    suspend fun run() {
        val itemId = "coach_$bool"
        val preferences = s.prefs.sharedPreferences()
        val shownKey = "flag_$itemId"
        
        // A missing key counts as not shown. bool "admin" reads "flag_coach_admin".
        if (!preferences.getBoolean(shownKey, false)) {
            // If the coroutine is cancelled during this delay, the sequence never starts.
            delay(450)
            sequenceRunner.start(marks, BooleanSupplier(8, s, bool))
        }
    }
}
