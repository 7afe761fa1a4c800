package app.accounts

/** The profile of a signed-in account, as the account pieces show it ([Personal] for a person). */
abstract class UserProfile
