package com.talvitor.work.data.models

/**
 * An account remembered on this device for the account picker of the login screen. Kept as a JSON
 * list in PreferencesStore.
 *
 * @property phone the login typed for this account (usually the phone)
 * @property fullName name shown in the picker
 * @property phoneNumber the phone as the server knows it, may be null
 * @property role the role in its wire form ("foreman"), may be null
 */
data class SavedAccount(
    val phone: String,
    val fullName: String,
    val phoneNumber: String? = null,
    val role: String? = null,
) {
    /** The login used to match and remove the account. */
    val login: String get() = phone

    val name: String get() = fullName

    val phoneDisplay: String? get() = phoneNumber
}
