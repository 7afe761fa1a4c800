// Part of the stand-in for the app's REST server, for runs and tests (not the real server).
// Bearer tokens: issues an access/refresh pair per sign-in, checks, refreshes (rotating the pair)
// and revokes them. Tests may expire or revoke tokens to drive the app's 401 paths.
package stubs.server

import java.security.SecureRandom

class Tokens(
    /** Lifetime of an access token; a test may shorten it. */
    var accessTtlSeconds: Long = 24 * 3600,
    var refreshTtlSeconds: Long = 30 * 24 * 3600,
) {
    class Grant(val userId: String, val expiresAtMillis: Long)
    class Pair(val accessToken: String, val refreshToken: String, val expiresIn: Long, val userId: String)

    private val access = HashMap<String, Grant>()
    private val refresh = HashMap<String, Grant>()
    private val random = SecureRandom()

    private fun newToken(prefix: String): String {
        val bytes = ByteArray(24)
        random.nextBytes(bytes)
        return prefix + bytes.joinToString("") { "%02x".format(it) }
    }

    fun issue(userId: String): Pair {
        val now = System.currentTimeMillis()
        val at = newToken("at_")
        val rt = newToken("rt_")
        access[at] = Grant(userId, now + accessTtlSeconds * 1000)
        refresh[rt] = Grant(userId, now + refreshTtlSeconds * 1000)
        return Pair(at, rt, accessTtlSeconds, userId)
    }

    /** The user id of a live access token, else null. */
    fun check(accessToken: String): String? {
        val g = access[accessToken] ?: return null
        if (g.expiresAtMillis < System.currentTimeMillis()) {
            access.remove(accessToken)
            return null
        }
        return g.userId
    }

    /** A new pair for a live refresh token; the old refresh token is spent. Null when unknown or expired. */
    fun refresh(refreshToken: String): Pair? {
        val g = refresh.remove(refreshToken) ?: return null
        if (g.expiresAtMillis < System.currentTimeMillis()) return null
        return issue(g.userId)
    }

    fun revoke(accessToken: String) {
        access.remove(accessToken)
    }

    fun revokeRefresh(refreshToken: String) {
        refresh.remove(refreshToken)
    }

    /** Ends every session of [userId] (after a password change or reset, or from a test). */
    fun revokeAll(userId: String) {
        access.values.removeIf { it.userId == userId }
        refresh.values.removeIf { it.userId == userId }
    }

    /** Makes [accessToken] stale at once, as if its time had run out (for tests). */
    fun expire(accessToken: String) {
        access[accessToken]?.let { access[accessToken] = Grant(it.userId, 0) }
    }

    /** Live access tokens of [userId] (for tests). */
    fun accessTokensOf(userId: String): List<String> = access.filter { it.value.userId == userId }.keys.toList()
}
