package coordinator

/** A role's Russian name (the contact list's labels). */
fun roleLabel(role: String?): String = app.messenger.ui.ContactFilters.roleLabel(role)
