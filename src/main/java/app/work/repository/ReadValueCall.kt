/*
 * Reads key via source.remoteTag(); failures are rethrown, values discarded.
 */
package app.work.repository

class ReadValueCall internal constructor(private val source: AuthRepository) {
    suspend operator fun invoke(key: String) {
        source.remoteTag().readValue(key).getOrThrow()
    }
}
