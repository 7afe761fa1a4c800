package app.lambda

import app.work.repository.FloorNode

/**
 * The key and content type of an object tree's floor rows (LazyColumnContentLambda): kind 13 gives
 * the floor's id, any other kind the content type "floor".
 */
class IndexedListLambda(private val items: List<Any?>, private val kind: Int) : (Int) -> Any {
    override fun invoke(index: Int): Any = when (kind) {
        13 -> (items[index] as FloorNode).floor.id
        else -> "floor"
    }
}
