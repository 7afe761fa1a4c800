/*
 * Holds one on-shift worker: uid, optional name, start label, photo flag.
 */
package app.curator.ui

internal data class OnShift(
    val uid: String,
    val name: String?,
    val since: String,
    val noPhoto: Boolean,
)
