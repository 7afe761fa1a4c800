/*
 * Signals an action saved to the offline queue; the second constructor keeps only an IOException
 * cause.
 */
package app.sync

import java.io.IOException

class OfflineQueuedException(
    message: String = "Действие сохранено в очередь, отправится когда появится связь",
    cause: IOException? = null,
) : Exception(
    message,
    cause,
) {
    constructor(message: String?, cause: Throwable?) : this(message.orEmpty(), cause as? IOException)
}
