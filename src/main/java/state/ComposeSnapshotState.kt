package state

import app.session.PreferencesStore

/**
 * The sign-up draft's storage: ViewModelFactory wraps the shared PreferencesStore in a new one for
 * each SignUpViewModel. The draft lives under "registration_draft" in [storage].
 */
class ComposeSnapshotState(val storage: PreferencesStore) {

    val preferenceStore: PreferencesStore get() = storage
}
