package app.wallet.ui

/**
 * Equality and hashCode cover all four fields, not just id.
 */
data class WalletPickerUser(
    val id: String,
    val name: String,
    val phone: String,
    val role: String,
) {
    val userId: String get() = id
    val userName: String get() = name

    /** The text of the person in a picker. */
    val label: String get() = name
}
