package app.photo

/** What the photo detail screen shows: loading, the photo, or an error. */
sealed class PhotoResult

/** The photo is loading. */
object RoleSwitcherState : PhotoResult()

data class ErrorResult(val message: String) : PhotoResult()
