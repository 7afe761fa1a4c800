package app.work.repository

/**
 * Plain id and text pair; both fields are required and have no defaults.
 */
data class ConsentItem(
    val id: String,
    val text: String
) {
    /** The id under the name the update gate's signing reads. */
    val itemId: String get() = id
}
