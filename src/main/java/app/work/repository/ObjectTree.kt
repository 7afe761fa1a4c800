package app.work.repository

/**
 * Дерево объектов по этажам.
 *
 * [isDemo] = `true`, если показываются демо-данные.
 */
data class ObjectTree(
    val floors: List<FloorNode>,
    val isDemo: Boolean,
) {
    /** Demo data cannot be changed: no cabinet or window is added to it. */
    val readOnly: Boolean get() = isDemo
}
