package app.accounts

/** What the login shows of a remembered account once it is picked: its login, name and phone. */
data class PersonalInfo(
    val login: String,
    val fullName: String,
    val initials: String,
    val shortName: String,
    val phoneDisplay: String?,
)
