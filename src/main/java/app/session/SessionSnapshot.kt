package app.session

/**
 * Immutable snapshot of the session state.
 *
 * @property token The session token, or null.
 * @property revision The revision of the session.
 * @property attempt The attempt number.
 */
public data class SessionSnapshot(
    public final val revision: Long,
    public final val token: String?,
    public final val attempt: Long,
) {
    /** The session's token, the value ExpectedStateUpdater compares. */
    val value: String? get() = token

    /** The session's revision, the version ExpectedStateUpdater compares. */
    val version: Long get() = revision
}
