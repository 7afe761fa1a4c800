/*
 * Wraps loaded photo details as PhotoResult's success case.
 */
package app.photo

// Результат при успехе
data class PhotoSuccess(val photo: PhotoDetailData) : PhotoResult() {
    override fun toString(): String = "Success(photo=$photo)"
}
