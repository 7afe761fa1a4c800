/*
 * Passes key to pendingActionRepository.findPendingForShift and returns its result.
 */
package app.work.repository

class ResolveKeyCall internal constructor(private val source: PauseRepository) {
    suspend operator fun invoke(key: String) = source.pendingActionRepository.findPendingForShift(key)
}
