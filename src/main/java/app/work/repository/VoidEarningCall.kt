/*
 * Voids one earning, passing the given id as earningId.
 */
package app.work.repository

internal suspend fun voidEarning(
    repository: WalletF3Repository,
    id: String
) = repository.api.voidEarning(
    earningId = id
)
