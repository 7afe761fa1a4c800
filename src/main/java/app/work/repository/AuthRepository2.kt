package app.work.repository

/**
 * ViewModelFactory's name for [AuthRepository]: one repository under both names, so the session
 * that a login stores is the one every view model reads.
 */
typealias AuthRepository2 = AuthRepository
