/*
 * Mode 0, held as idSelector, casts its argument to CuratorPhotoDto and returns its id. Any other
 * value makes the cast fail.
 */
package app.curator.photos

import com.talvitor.work.data.remote.dto.curator.CuratorPhotoDto

class PhotoIdMapper(private val mode: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? = when (mode) {
        0 -> { val dto = value as CuratorPhotoDto; dto.id }
        else -> { val text = value as String? }
    }
    companion object {
        val idSelector = PhotoIdMapper(0)
        val noopHandler = PhotoIdMapper(1)
    }
}
