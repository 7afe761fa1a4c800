package app.tools.ui2

import android.net.Uri

/**
 * Состояние экрана фото-подтверждения возврата.
 */
data class ReturnPhotoCaptureState(
    /** URI фото. */
    val photoUri: Uri? = null,
    /** URL фото после загрузки на сервер, null = не загружено. */
    val photoUrl: String? = null,
    /** Флаг активной загрузки фото. */
    val isUploading: Boolean = false,
    /** Сообщение об ошибке загрузки. */
    val error: String? = null,
)
