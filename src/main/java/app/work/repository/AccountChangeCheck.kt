/*
 * Guards against the account changing during an operation: invoke compares the session's username,
 * token and id and the shared PreferencesStore.revisionCounter with values captured earlier. It
 * throws IllegalStateException on any mismatch.
 */
package app.work.repository

import app.session.PreferencesStore

class AccountChangeCheck(
    private val accountSession: SettingsStore,
    private val expectedUsername: String,
    private val expectedVersion: Long,
    private val expectedToken: String,
    private val expectedId: String,
    private val mode: Int = 0,
) {

    operator fun invoke() {
        // Mode 0 reads preferences once, so token and id come from one read. Any other mode checks
        // all four values in a single condition.
        when (mode) {
            0 -> {
                if (accountSession.username != expectedUsername) throw IllegalStateException("Аккаунт изменён")

                val preferences = accountSession.preferences
                if (PreferencesStore.revisionCounter.get() != expectedVersion || preferences.token != expectedToken || preferences.id != expectedId) {
                    throw IllegalStateException("Аккаунт изменён")
                }
            }
            else -> {
                if (accountSession.username != expectedUsername || accountSession.preferences.token != expectedToken || PreferencesStore.revisionCounter.get() != expectedVersion || accountSession.preferences.id != expectedId) {
                    throw IllegalStateException("Аккаунт изменён")
                }
            }
        }
    }
}
