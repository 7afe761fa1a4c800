/*
 * Fetches the current pause through the owner's api, passing null as its only argument.
 */
package app.work.repository

class CurrentPauseFetch(private val owner: PauseRepository) {
    suspend operator fun invoke() = owner.api.getCurrentPause(null)
}
