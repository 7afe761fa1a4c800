/*
 * Fetches the foreman's tools from the team repository's api when invoked.
 */
package app.work.repository

class GetForemanToolsCall(val repository: TeamRepository) {
    suspend operator fun invoke() = repository.api.getForemanTools()

}
