/*
 * Tracks per-key guides in shared preferences: shouldShow reads a seen flag that defaults to
 * false, so a key shows until dismiss stores true.
 */
package com.talvitor.work.presentation.components

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import app.session.PreferencesStore

@HiltViewModel
class CoachmarkViewModel @Inject constructor(
    private val prefs: PreferencesStore,
) : ViewModel() {
    /** A guide is shown until it is dismissed once. */
    fun shouldShow(key: String): Boolean = !prefs.sharedPreferences().getBoolean("coachmark_seen_$key", false)

    /**
     * Keys are independent; for example, key "map" stores the flag coachmark_seen_map.
     */
    fun dismiss(key: String) {
        prefs.sharedPreferences().edit().putBoolean("coachmark_seen_$key", true).apply()
    }
}
