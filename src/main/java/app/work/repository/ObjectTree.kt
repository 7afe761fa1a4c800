package app.work.repository

/**
 * Дерево объектов по этажам.
 *
 * [isDemo] = `true`, если показываются демо-данные.
 */
data class ObjectTree(
    val floors: List<FloorNode>,
    val isDemo: Boolean,
)
